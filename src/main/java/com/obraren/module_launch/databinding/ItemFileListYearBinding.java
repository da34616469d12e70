/*
 * Binds the year item layout, R.layout.item_file_list_year. A single TextView is held under a
 * ConstraintLayout root. bind throws with the resource name if tv_title is missing.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class ItemFileListYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ItemFileListYearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListYearBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams for the caller to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with, but not attached to, the parent, so LayoutParams fit that parent and the
    // returned view is the item root.
    View root = inflater.inflate(R.layout.item_file_list_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListYearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_title is also used in ItemFileListDetailPerBinding, but findViewById searches only this
      // root's subtree, so the two do not collide.
      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFileListYearBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the "more" item layout, R.layout.item_file_list_more. It holds a nested RecyclerView and
 * its title TextView under a ConstraintLayout root. bind checks both IDs in turn before building
 * the instance.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class ItemFileListMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreList;

  @NonNull
  public final TextView moreTitle;

  private ItemFileListMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moreList, @NonNull TextView moreTitle) {
    this.rootView = rootView;
    this.moreList = moreList;
    this.moreTitle = moreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent unattached gives correct LayoutParams while returning the item root.
    // Attaching, when requested, then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_more is checked first, so if both views are missing the message names rv_more.
      id = R.id.rv_more;
      RecyclerView moreList = rootView.findViewById(id);
      if (moreList == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView moreTitle = rootView.findViewById(id);
      if (moreTitle == null) {
        break missingId;
      }

      // Both lookups passed; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new ItemFileListMoreBinding((ConstraintLayout) rootView, moreList, moreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the per item layout, R.layout.item_file_list_per. That layout holds a single RecyclerView
 * under a ConstraintLayout root. bind fails with the resource name if rv_per is absent.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class ItemFileListPerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView perList;

  private ItemFileListPerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView perList) {
    this.rootView = rootView;
    this.perList = perList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListPerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so bind receives this item's root. Attaching
    // afterwards requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_file_list_per, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListPerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view, so any failure here names rv_per.
      id = R.id.rv_per;
      RecyclerView perList = rootView.findViewById(id);
      if (perList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new ItemFileListPerBinding((ConstraintLayout) rootView, perList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

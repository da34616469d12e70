/*
 * Binds the activity_scan layout, exposing a back image, a top image, the RecyclerView of scan
 * items and a Space, with no nested bindings. inflate builds the tree, and bind resolves the four
 * ids in order. The binding is returned only when every one of them is present.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScanTop;

  @NonNull
  public final RecyclerView rvScanItems;

  /**
   * A Space view; a different class under space_scan_top fails the typed assignment in bind.
   */
  @NonNull
  public final Space spaceScanTop;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivScanTop, @NonNull RecyclerView rvScanItems,
      @NonNull Space spaceScanTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivScanTop = ivScanTop;
    this.rvScanItems = rvScanItems;
    this.spaceScanTop = spaceScanTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here, so the result is the layout root that bind expects. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scan_top;
      ImageView ivScanTop = rootView.findViewById(id);
      if (ivScanTop == null) {
        break missingId;
      }

      id = R.id.rv_scan_items;
      RecyclerView rvScanItems = rootView.findViewById(id);
      if (rvScanItems == null) {
        break missingId;
      }

      id = R.id.space_scan_top;
      Space spaceScanTop = rootView.findViewById(id);
      if (spaceScanTop == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast needs the layout's top-level element to be a
      // ConstraintLayout.
      return new ActivityScanBinding((ConstraintLayout) rootView, ivBack, ivScanTop, rvScanItems,
          spaceScanTop);
    }
    // id holds whichever of the four ids failed, for example R.id.rv_scan_items, and its resource
    // name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

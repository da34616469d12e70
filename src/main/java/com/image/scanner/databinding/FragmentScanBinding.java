/*
 * Binds the fragment_scan layout, whose ConstraintLayout root holds a top image, a RecyclerView
 * for the scan items and a Space. inflate builds the tree and passes it to bind; bind resolves the
 * three children once and throws, naming the id, if any of them is absent.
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

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScanTop;

  @NonNull
  public final RecyclerView rvScanItems;

  /**
   * The Space has no drawing of its own; it is bound here so code can read or change its size and
   * position.
   */
  @NonNull
  public final Space spaceScanTop;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScanTop,
      @NonNull RecyclerView rvScanItems, @NonNull Space spaceScanTop) {
    this.rootView = rootView;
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
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached anywhere; the caller must place it, for example as a
    // fragment's returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for resolving layout params; the attach is done by addView below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order iv_scan_top, rv_scan_items, space_scan_top, and only the first
    // missing one is reported.
    missingId: {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentScanBinding((ConstraintLayout) rootView, ivScanTop, rvScanItems,
          spaceScanTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the image and title views of one inflated row layout. Both inflate
 * overloads build the tree and hand it to bind, which looks up each required child once and either
 * returns an immutable holder or throws naming the missing child.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class ItemMainRecentUsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvScanTitle;

  private ItemMainRecentUsedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRecentUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRecentUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root for bind, while a non-null parent
    // still supplies layout parameters; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_main_recent_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRecentUsedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = rootView.findViewById(id);
      if (tvScanTitle == null) {
        break missingId;
      }

      return new ItemMainRecentUsedBinding((LinearLayout) rootView, ivScan, tvScanTitle);
    }
    // If the image exists but the title does not, id still holds R.id.tv_scan_title, whose full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

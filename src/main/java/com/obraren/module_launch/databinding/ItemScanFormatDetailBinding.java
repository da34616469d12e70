/*
 * Wraps one inflated row, a LinearLayout root with an image and a title, and exposes those views
 * as final fields. The inflate overloads create the tree and call bind; bind looks up the image
 * then the title, and only when both exist builds the holder.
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

public final class ItemScanFormatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvScanTitle;

  private ItemScanFormatDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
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
  public static ItemScanFormatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanFormatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate hand back this row's root, which bind expects, while a non-null
    // parent still shapes its layout parameters; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_scan_format_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanFormatDetailBinding bind(@NonNull View rootView) {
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

      // Any root other than a LinearLayout makes this cast throw ClassCastException.
      return new ItemScanFormatDetailBinding((LinearLayout) rootView, ivScan, tvScanTitle);
    }
    // With the image present but the title absent, id is R.id.tv_scan_title here and appears by
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_scan_result_bottom_options: a ConstraintLayout root with a scan icon and three texts
 * for confirm, type and type description. inflate always routes to bind. bind fills the four
 * public fields from ids prefixed iv_scan_ and tv_scan_, and the field names drop that prefix.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class ItemScanResultBottomOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeDesc;

  private ItemScanResultBottomOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView confirm, @NonNull TextView type,
      @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.icon = icon;
    this.confirm = confirm;
    this.type = type;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanResultBottomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanResultBottomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so that inflate returns the item root, which bind needs.
    // With true, the inflater would return the parent.
    View root = inflater.inflate(R.layout.item_scan_result_bottom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanResultBottomOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The four lookups run in a fixed order, starting with this icon. If several ids are absent,
      // only the first one is named in the exception.
      id = R.id.iv_scan_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_scan_confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_scan_type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tv_scan_type_desc;
      TextView typeDesc = (TextView) rootView.findViewById(id);
      if (typeDesc == null) {
        break missingId;
      }

      return new ItemScanResultBottomOptionsBinding((ConstraintLayout) rootView, icon, confirm,
          type, typeDesc);
    }
    // The message carries the resource name. For example, a layout lacking only tv_scan_type gives
    // a message ending in id/tv_scan_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_scan_type: a ConstraintLayout root with an indicator image and a type text. Callers
 * either inflate a new item, optionally adding it to a parent, or bind an existing view. Both
 * paths check the two ids and build a holder whose fields cannot change after construction.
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

public final class ItemScanTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView type;

  private ItemScanTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView indicator,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView indicator = (ImageView) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // ItemScanResultBottomOptionsBinding uses the same id tv_scan_type. Lookups are scoped to
      // the given root, so the two layouts do not clash.
      id = R.id.tv_scan_type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ItemScanTypeBinding((ConstraintLayout) rootView, indicator, type);
    }
    // id is always assigned at this point, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

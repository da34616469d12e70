/*
 * Binds layout_certificate_scan_tip: a ConstraintLayout root with one LinearLayout child found by
 * the id ll_top. Only that child is checked, so bind either returns the binding or throws naming
 * ll_top.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class LayoutCertificateScanTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  private LayoutCertificateScanTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertificateScanTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCertificateScanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_certificate_scan_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCertificateScanTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // ll_top maps to the field topLayout. If the layout lacks it, bind throws rather than
      // returning a binding with a null field, which keeps the @NonNull promise on the fields.
      id = R.id.ll_top;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new LayoutCertificateScanTipBinding((ConstraintLayout) rootView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the no-network layout: inflate and bind both end in a holder for the root
 * FrameLayout, which getRoot returns.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.base.R;

/**
 * Binding for business_no_network_view: the root alone.
 */
public final class BusinessNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BusinessNoNetworkViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout params even when it is not
    // attached.
    View root = inflater.inflate(R.layout.business_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessNoNetworkViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new BusinessNoNetworkViewBinding((FrameLayout) rootView);
  }
}

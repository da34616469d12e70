/*
 * View binding for a layout holding one LottieAnimationView: bind finds it by id under the
 * FrameLayout root, and fails with the id's resource name if it is missing.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.base.R;

/**
 * Binding for fragment_login_red_envelope_style: the loading animation.
 */
public final class FragmentLoginRedEnvelopeStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animLoading;

  private FragmentLoginRedEnvelopeStyleBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animLoading) {
    this.rootView = rootView;
    this.animLoading = animLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRedEnvelopeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRedEnvelopeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked, so both cases go through the same
    // bind path.
    View root = inflater.inflate(R.layout.fragment_login_red_envelope_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRedEnvelopeStyleBinding bind(@NonNull View rootView) {
    int id = R.id.anim_loading;
    // Searches the root and all of its descendants, so the animation may sit at any depth.
    LottieAnimationView animLoading = rootView.findViewById(id);
    if (animLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after the lookup, so a missing view is reported before a wrong root
    // type.
    return new FragmentLoginRedEnvelopeStyleBinding((FrameLayout) rootView, animLoading);
  }
}

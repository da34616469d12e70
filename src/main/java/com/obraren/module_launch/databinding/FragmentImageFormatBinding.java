/*
 * Wraps only the root of the fragment_image_format layout and binds no child views. bind therefore
 * just checks that a root was given and casts it to ConstraintLayout, and the inflate methods load
 * the layout and attach it on request.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class FragmentImageFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentImageFormatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when asked, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_image_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageFormatBinding bind(@NonNull View rootView) {
    // The only check bind makes; with no child views to find, there is no missing-id path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new FragmentImageFormatBinding((ConstraintLayout) rootView);
  }
}

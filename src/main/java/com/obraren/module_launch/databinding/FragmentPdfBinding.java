/*
 * Holds just the root ConstraintLayout of fragment_pdf, with no child fields. Both inflate methods
 * inflate the layout without attaching, add it to the parent when asked, and return what bind
 * builds.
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

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPdfBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    // An explicit run-time check, since the @NonNull annotation alone does not stop a null being
    // passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root that is not a ConstraintLayout.
    return new FragmentPdfBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds layout_format_empty: a ConstraintLayout root with one image found by iv_empty. inflate can
 * create the view and call bind, or bind can wrap a view inflated elsewhere. In both cases a
 * missing image makes bind throw before any binding exists.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class LayoutFormatEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView empty;

  private LayoutFormatEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_format_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormatEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView empty = (ImageView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      return new LayoutFormatEmptyBinding((ConstraintLayout) rootView, empty);
    }
    // The message names the resource, so a missing iv_empty is reported by its name rather than
    // its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

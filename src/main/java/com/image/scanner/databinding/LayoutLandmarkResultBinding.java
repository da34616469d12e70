/*
 * Binds layout_landmark_result: a LinearLayout root with a detail text and a title text. inflate
 * inflates the layout and calls bind. bind looks up tv_detail, then tv_title, and either builds
 * the holder or throws naming the first absent id.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class LayoutLandmarkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView title;

  private LayoutLandmarkResultBinding(@NonNull LinearLayout rootView, @NonNull TextView detail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandmarkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandmarkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_landmark_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandmarkResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // detail is looked up first, so when both texts are absent the message names tv_detail.
      id = R.id.tv_detail;
      TextView detail = (TextView) rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so rootView must be the layout's top LinearLayout
      // rather than a view inside it.
      return new LayoutLandmarkResultBinding((LinearLayout) rootView, detail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_camera_certificate layout, a LinearLayout holding one image and one title text.
 * inflate builds the tree and calls bind, and bind finds both children by id, throwing with the
 * first missing id's name.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class ItemCameraCertificateBinding implements ViewBinding {
  /**
   * Unlike most bindings built on a ConstraintLayout, this root is a LinearLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCer;

  @NonNull
  public final TextView tvCertTitle;

  private ItemCameraCertificateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCer,
      @NonNull TextView tvCertTitle) {
    this.rootView = rootView;
    this.ivCer = ivCer;
    this.tvCertTitle = tvCertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, such as a RecyclerView when the binding backs a list row, the root gets
    // layout params from it; attachToParent is usually false there, because the list adds rows
    // itself.
    View root = inflater.inflate(R.layout.item_camera_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cer;
      ImageView ivCer = rootView.findViewById(id);
      if (ivCer == null) {
        break missingId;
      }

      id = R.id.tv_cert_title;
      TextView tvCertTitle = rootView.findViewById(id);
      if (tvCertTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new ItemCameraCertificateBinding((LinearLayout) rootView, ivCer, tvCertTitle);
    }
    // If only tv_cert_title is absent, iv_cer passes first and the message names id/tv_cert_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_unlock_result layout: a ConstraintLayout root with a close image, two
 * LinearLayouts, an ad text and a title. inflate builds the tree and calls bind, and bind resolves
 * the five children once, in field order, stopping at the first one it cannot find and throwing
 * with that id's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class DialogUnlockResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is filled from the view with id tv_video, not from an id matching its own name, so
   * that id must belong to a LinearLayout.
   */
  @NonNull
  public final LinearLayout llVideo;

  private DialogUnlockResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTip, @NonNull TextView tvAd, @NonNull TextView tvTitle,
      @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTip = llTip;
    this.tvAd = tvAd;
    this.tvTitle = tvTitle;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, and its layout_ attributes are resolved only once it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflate time; the actual attach is the addView
    // below, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_unlock_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      // A tv_video view of any type other than LinearLayout makes this assignment throw
      // ClassCastException instead of taking the missing-view path.
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogUnlockResultBinding((ConstraintLayout) rootView, ivClose, llTip, tvAd,
          tvTitle, llVideo);
    }
    // The id is resolved to its package:type/entry name, so the message shows, for example,
    // id/tv_video rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

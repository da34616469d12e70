/*
 * Binds the dialog_unlock_finish layout: a ConstraintLayout root with a close image, a tip text
 * and its LinearLayout, ad, result and title texts, and a line view. inflate builds the tree from
 * the layout and passes it to bind. bind checks all seven ids in a fixed order and either builds
 * the binding with every reference filled or throws, naming the first id it cannot find. The
 * fields are final, so each binding stays tied to the one tree it was built from.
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

public final class DialogUnlockFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a TextView despite its prefix, so the view with id iv_tip in the layout must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivTip;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so any widget type with id view_line matches.
   */
  @NonNull
  public final View viewLine;

  private DialogUnlockFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView ivTip, @NonNull LinearLayout llTip, @NonNull TextView tvAd,
      @NonNull TextView tvResult, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTip = ivTip;
    this.llTip = llTip;
    this.tvAd = tvAd;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while attachToParent is handled by
    // the addView below; a true flag with a null parent makes that call throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_unlock_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      // The assignment to a TextView variable throws ClassCastException if iv_tip belongs to an
      // ImageView or any other non-TextView, before the null check is ever reached.
      TextView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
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

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Seven lookups must all succeed before this line runs; the cast then also requires a
      // ConstraintLayout root.
      return new DialogUnlockFinishBinding((ConstraintLayout) rootView, ivClose, ivTip, llTip, tvAd,
          tvResult, tvTitle, viewLine);
    }
    // With view_line the only absent view, all six earlier checks pass and the message ends with
    // id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_measure_distance_help layout: the outer
 * ConstraintLayout, an inner ConstraintLayout, two step images and two text views. An instance
 * comes either from inflate, which builds the view tree and then hands it to bind, or from bind on
 * a tree the caller already has. bind searches for each child once by id, so the fields can be
 * read later without further lookups. A tree lacking any of the five ids makes bind throw rather
 * than return a partly filled binding.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class DialogMeasureDistanceHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogMeasureDistanceHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Returns the view that was passed to bind, the outermost view of the layout; the public fields
   * all point into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout_ attributes
   * against, so the root gets default layout params when it is added later.
   */
  @NonNull
  public static DialogMeasureDistanceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureDistanceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_measure_distance_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureDistanceHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_dialog;
      ConstraintLayout clDialog = rootView.findViewById(id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = rootView.findViewById(id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = rootView.findViewById(id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type passes
      // every id check and then fails here with ClassCastException.
      return new DialogMeasureDistanceHelpBinding((ConstraintLayout) rootView, clDialog, ivStep1,
          ivStep2, tvDialogConfirm, tvDialogTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so if only iv_step2 were
    // absent the message would end with id/iv_step2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

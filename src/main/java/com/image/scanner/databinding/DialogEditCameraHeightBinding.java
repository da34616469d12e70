/*
 * Gives typed access to the twelve child views of the dialog_edit_camera_height layout, including
 * a text field, icons, a divider view and a Space. Both inflate overloads inflate the layout and
 * end in bind. bind finds each required view by ID under the root and builds the holder through
 * the private constructor only when none is missing. Otherwise it throws, reporting the resource
 * name of the first ID it could not find. Nothing here reads or validates what is typed into the
 * field.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

/**
 * Holds final references into one inflated tree; writes through any field change that live view.
 */
public final class DialogEditCameraHeightBinding implements ViewBinding {
  /**
   * Private, and available to callers only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ConstraintLayout clEditCameraHeight;

  /**
   * Only the widget is exposed; any text taken from it arrives as raw characters and is never
   * parsed into a number here.
   */
  @NonNull
  public final EditText etCameraHeight;

  @NonNull
  public final ImageView ivCameraHeight;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogTop;

  /**
   * Typed as plain View, so any widget class at line_camera_height satisfies bind; only its
   * absence can fail.
   */
  @NonNull
  public final View lineCameraHeight;

  /**
   * A Space draws nothing, yet bind still requires it, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space spaceDialogTop;

  @NonNull
  public final TextView tvCameraHeightUnit;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogTopTips2;

  /**
   * Private so instances exist only after bind's checks. Many adjacent parameters share a type,
   * such as the two ConstraintLayouts, three ImageViews and four TextViews, so a reordered
   * argument would compile and bind the wrong view.
   */
  private DialogEditCameraHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull ConstraintLayout clEditCameraHeight,
      @NonNull EditText etCameraHeight, @NonNull ImageView ivCameraHeight,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogTop,
      @NonNull View lineCameraHeight, @NonNull Space spaceDialogTop,
      @NonNull TextView tvCameraHeightUnit, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvDialogTopTips2) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.clEditCameraHeight = clEditCameraHeight;
    this.etCameraHeight = etCameraHeight;
    this.ivCameraHeight = ivCameraHeight;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogTop = ivDialogTop;
    this.lineCameraHeight = lineCameraHeight;
    this.spaceDialogTop = spaceDialogTop;
    this.tvCameraHeightUnit = tvCameraHeightUnit;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTopTips2 = tvDialogTopTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogEditCameraHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the XML are not applied against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCameraHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_edit_camera_height, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    // Any attach has already happened here, so a failed lookup leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogEditCameraHeightBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Breaking out leaves id set to the ID that just failed; for example, a missing
    // space_dialog_top leaves id equal to R.id.space_dialog_top.
    missingId: {
      id = R.id.cl_dialog;
      ConstraintLayout clDialog = rootView.findViewById(id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.cl_edit_camera_height;
      ConstraintLayout clEditCameraHeight = rootView.findViewById(id);
      if (clEditCameraHeight == null) {
        break missingId;
      }

      id = R.id.et_camera_height;
      EditText etCameraHeight = rootView.findViewById(id);
      if (etCameraHeight == null) {
        break missingId;
      }

      id = R.id.iv_camera_height;
      ImageView ivCameraHeight = rootView.findViewById(id);
      if (ivCameraHeight == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_top;
      ImageView ivDialogTop = rootView.findViewById(id);
      if (ivDialogTop == null) {
        break missingId;
      }

      id = R.id.line_camera_height;
      // The lookup is typed as View, so no cast can fail here, and a null result is the only way
      // out of this step.
      View lineCameraHeight = rootView.findViewById(id);
      if (lineCameraHeight == null) {
        break missingId;
      }

      id = R.id.space_dialog_top;
      Space spaceDialogTop = rootView.findViewById(id);
      if (spaceDialogTop == null) {
        break missingId;
      }

      id = R.id.tv_camera_height_unit;
      TextView tvCameraHeightUnit = rootView.findViewById(id);
      if (tvCameraHeightUnit == null) {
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

      id = R.id.tv_dialog_top_tips2;
      TextView tvDialogTopTips2 = rootView.findViewById(id);
      if (tvDialogTopTips2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast comes last, so a wrong root
      // class surfaces as ClassCastException.
      return new DialogEditCameraHeightBinding((ConstraintLayout) rootView, clDialog,
          clEditCameraHeight, etCameraHeight, ivCameraHeight, ivDialogClose, ivDialogTop,
          lineCameraHeight, spaceDialogTop, tvCameraHeightUnit, tvDialogConfirm, tvDialogTitle,
          tvDialogTopTips2);
    }
    // Turns the integer ID into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause, and IDs after the first missing one are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

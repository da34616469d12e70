/*
 * Binds the dialog_measure_error layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, a confirm text, a title and two tip texts. inflate builds the view tree from
 * the layout and then calls bind, while bind alone wraps a tree that already exists. Each field is
 * resolved once, when bind runs, and the order of the five lookups decides which id an error
 * reports if several are missing.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class DialogMeasureErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  private DialogMeasureErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches the root, so the caller must add getRoot() to a window or
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the addView below does the attaching; with
    // attachToParent true and a null parent, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_measure_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run from cl_dialog down to tv_tips2 and stop at the first null, so with tv_tips1
    // and tv_tips2 both absent only tv_tips1 is reported.
    missingId: {
      id = R.id.cl_dialog;
      ConstraintLayout clDialog = rootView.findViewById(id);
      if (clDialog == null) {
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

      id = R.id.tv_tips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException after every lookup has succeeded.
      return new DialogMeasureErrorBinding((ConstraintLayout) rootView, clDialog, tvDialogConfirm,
          tvDialogTitle, tvTips1, tvTips2);
    }
    // The message names the resource entry rather than the raw int, so a missing view can be
    // matched directly to its id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

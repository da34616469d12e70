/*
 * Gives typed access to the five views of the dialog_change_file_name layout: a text field, a
 * close icon and three text views. Each inflate overload inflates the layout and hands the root to
 * bind. bind finds every view by ID and either builds the holder or throws with the first absent
 * ID.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class DialogChangeFileNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * et_tip
   */
  @NonNull
  public final EditText etTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind; three parameters are TextViews, so their order must match
   * the call in bind exactly.
   */
  private DialogChangeFileNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTip,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etTip = etTip;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so the inflater returns this layout's root and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_change_file_name, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeFileNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // et_tip is checked first, so when several views are absent the error names this one.
      id = R.id.et_tip;
      EditText etTip = rootView.findViewById(id);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another class throws ClassCastException
      // here, after every lookup has passed.
      return new DialogChangeFileNameBinding((ConstraintLayout) rootView, etTip, ivClose, tvCancel,
          tvConfirm, tvTitle);
    }
    // Reports the ID's resource name, such as one ending in :id/tv_title, rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

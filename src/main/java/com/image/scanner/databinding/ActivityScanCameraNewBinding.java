/*
 * Wraps the views of the activity_scan_camera_new layout so callers reach them as typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and then call
 * bind, and a caller that already holds an inflated tree can call bind directly. bind resolves
 * twenty required child views by ID under the given root. Only when all twenty are found does it
 * build the holder through the private constructor; otherwise it throws, naming the first absent
 * ID. getRoot returns the root, kept as a ConstraintLayout.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;
import com.image.scanner.widget.CropImageView;

/**
 * Holds only final references into the view tree that was given to bind, and copies nothing, so
 * any change made through these fields acts on the live views.
 */
public final class ActivityScanCameraNewBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reachable only through getRoot, which narrows
   * ViewBinding's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCrop;

  @NonNull
  public final ConstraintLayout clCropOptions;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clPreviewOptions;

  /**
   * Typed as the project's CropImageView. If the element at icv_crop is of another class, the
   * assignment cast in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CropImageView icvCrop;

  @NonNull
  public final ImageView ivChoosePicture;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCropCancel;

  @NonNull
  public final ImageView ivCropConfirm;

  /**
   * Declared as a TextView although its prefix matches the ImageView fields, so the element at
   * iv_crop_rotation must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivCropRotation;

  @NonNull
  public final ImageView ivCropTips2Nabla;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final LinearLayout llCropTips1;

  @NonNull
  public final LinearLayout llCropTips2;

  @NonNull
  public final LinearLayout llPreviewTips;

  /**
   * A CameraX PreviewView; nothing in this class attaches a camera or a surface provider to it.
   */
  @NonNull
  public final PreviewView pvPreview;

  /**
   * bind only finds this view, so the caller must set a layout manager and an adapter before it
   * can show any items.
   */
  @NonNull
  public final RecyclerView rvScanType;

  @NonNull
  public final TextView tvCropTips2;

  @NonNull
  public final TextView tvPreviewTips;

  /**
   * Private, so instances come only from bind after every argument has been checked for null. The
   * argument order must match the call in bind, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private ActivityScanCameraNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCrop, @NonNull ConstraintLayout clCropOptions,
      @NonNull ConstraintLayout clPreview, @NonNull ConstraintLayout clPreviewOptions,
      @NonNull CropImageView icvCrop, @NonNull ImageView ivChoosePicture,
      @NonNull ImageView ivClose, @NonNull ImageView ivCropCancel, @NonNull ImageView ivCropConfirm,
      @NonNull TextView ivCropRotation, @NonNull ImageView ivCropTips2Nabla,
      @NonNull ImageView ivFlash, @NonNull ImageView ivTakePicture,
      @NonNull LinearLayout llCropTips1, @NonNull LinearLayout llCropTips2,
      @NonNull LinearLayout llPreviewTips, @NonNull PreviewView pvPreview,
      @NonNull RecyclerView rvScanType, @NonNull TextView tvCropTips2,
      @NonNull TextView tvPreviewTips) {
    this.rootView = rootView;
    this.clCrop = clCrop;
    this.clCropOptions = clCropOptions;
    this.clPreview = clPreview;
    this.clPreviewOptions = clPreviewOptions;
    this.icvCrop = icvCrop;
    this.ivChoosePicture = ivChoosePicture;
    this.ivClose = ivClose;
    this.ivCropCancel = ivCropCancel;
    this.ivCropConfirm = ivCropConfirm;
    this.ivCropRotation = ivCropRotation;
    this.ivCropTips2Nabla = ivCropTips2Nabla;
    this.ivFlash = ivFlash;
    this.ivTakePicture = ivTakePicture;
    this.llCropTips1 = llCropTips1;
    this.llCropTips2 = llCropTips2;
    this.llPreviewTips = llPreviewTips;
    this.pvPreview = pvPreview;
    this.rvScanType = rvScanType;
    this.tvCropTips2 = tvCropTips2;
    this.tvPreviewTips = tvPreviewTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, already cast, so repeated calls hand back
    // one instance.
    return rootView;
  }

  @NonNull
  public static ActivityScanCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the root element are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build the root's
    // layout params. The add happens below, and bind always receives the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_scan_camera_new, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after any attach, so if a lookup fails the root has already been added to parent before
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityScanCameraNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Breaking out of the label skips the return and leaves id holding the ID whose lookup just
    // returned null, which the error path then reports.
    missingId: {
      id = R.id.cl_crop;
      ConstraintLayout clCrop = rootView.findViewById(id);
      if (clCrop == null) {
        break missingId;
      }

      id = R.id.cl_crop_options;
      ConstraintLayout clCropOptions = rootView.findViewById(id);
      if (clCropOptions == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = rootView.findViewById(id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.cl_preview_options;
      ConstraintLayout clPreviewOptions = rootView.findViewById(id);
      if (clPreviewOptions == null) {
        break missingId;
      }

      id = R.id.icv_crop;
      CropImageView icvCrop = rootView.findViewById(id);
      if (icvCrop == null) {
        break missingId;
      }

      id = R.id.iv_choose_picture;
      ImageView ivChoosePicture = rootView.findViewById(id);
      if (ivChoosePicture == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_crop_cancel;
      ImageView ivCropCancel = rootView.findViewById(id);
      if (ivCropCancel == null) {
        break missingId;
      }

      id = R.id.iv_crop_confirm;
      ImageView ivCropConfirm = rootView.findViewById(id);
      if (ivCropConfirm == null) {
        break missingId;
      }

      id = R.id.iv_crop_rotation;
      TextView ivCropRotation = rootView.findViewById(id);
      if (ivCropRotation == null) {
        break missingId;
      }

      id = R.id.iv_crop_tips2_nabla;
      ImageView ivCropTips2Nabla = rootView.findViewById(id);
      if (ivCropTips2Nabla == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = rootView.findViewById(id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.ll_crop_tips1;
      LinearLayout llCropTips1 = rootView.findViewById(id);
      if (llCropTips1 == null) {
        break missingId;
      }

      id = R.id.ll_crop_tips2;
      LinearLayout llCropTips2 = rootView.findViewById(id);
      if (llCropTips2 == null) {
        break missingId;
      }

      id = R.id.ll_preview_tips;
      LinearLayout llPreviewTips = rootView.findViewById(id);
      if (llPreviewTips == null) {
        break missingId;
      }

      id = R.id.pv_preview;
      PreviewView pvPreview = rootView.findViewById(id);
      if (pvPreview == null) {
        break missingId;
      }

      id = R.id.rv_scan_type;
      RecyclerView rvScanType = rootView.findViewById(id);
      if (rvScanType == null) {
        break missingId;
      }

      id = R.id.tv_crop_tips2;
      TextView tvCropTips2 = rootView.findViewById(id);
      if (tvCropTips2 == null) {
        break missingId;
      }

      id = R.id.tv_preview_tips;
      TextView tvPreviewTips = rootView.findViewById(id);
      if (tvPreviewTips == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is cast only here, so a root of
      // another class fails with ClassCastException and not with the missing-view message.
      return new ActivityScanCameraNewBinding((ConstraintLayout) rootView, clCrop, clCropOptions,
          clPreview, clPreviewOptions, icvCrop, ivChoosePicture, ivClose, ivCropCancel,
          ivCropConfirm, ivCropRotation, ivCropTips2Nabla, ivFlash, ivTakePicture, llCropTips1,
          llCropTips2, llPreviewTips, pvPreview, rvScanType, tvCropTips2, tvPreviewTips);
    }
    // getResourceName turns the numeric ID into its full name; for example, a missing cl_crop
    // gives a name ending in :id/cl_crop, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares a throws clause, and
    // only the first missing ID is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

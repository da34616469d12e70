/*
 * Gives typed access to the views of the activity_scan_camera_old layout through final public
 * fields, with the crop area held as an ImageCropView. Control always ends in bind: both inflate
 * overloads inflate the layout and then delegate to it, and callers with an existing tree may call
 * it directly. bind looks up twenty required child IDs under the root and builds the holder only
 * if every lookup returns a view. Otherwise it throws an unchecked exception naming the first ID
 * it could not find.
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
import com.image.scanner.widget.imagecrop.view.ImageCropView;

/**
 * Stores references only; nothing is copied out of the views, so edits made through a field change
 * the on-screen widget directly.
 */
public final class ActivityScanCameraOldBinding implements ViewBinding {
  /**
   * Kept private and exposed solely through getRoot, whose return type is narrowed to
   * ConstraintLayout.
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
   * Typed as ImageCropView from the imagecrop.view package. The element at icv_crop must be that
   * class or a subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageCropView icvCrop;

  @NonNull
  public final ImageView ivChoosePicture;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCropCancel;

  @NonNull
  public final ImageView ivCropConfirm;

  /**
   * Its type is TextView despite the iv prefix it shares with the ImageView fields, and bind
   * fetches it with that same type.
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
   * A CameraX PreviewView that is only stored here; no camera is bound to it in this class.
   */
  @NonNull
  public final PreviewView pvPreview;

  /**
   * Found by ID but left without an adapter or layout manager, both of which a RecyclerView needs
   * before it lays out any items.
   */
  @NonNull
  public final RecyclerView rvScanType;

  @NonNull
  public final TextView tvCropTips2;

  @NonNull
  public final TextView tvPreviewTips;

  /**
   * Private so that every instance passes through bind's null checks first. The parameter order
   * mirrors the call in bind, and since several adjacent parameters share a type, a reordering
   * would compile silently.
   */
  private ActivityScanCameraOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCrop, @NonNull ConstraintLayout clCropOptions,
      @NonNull ConstraintLayout clPreview, @NonNull ConstraintLayout clPreviewOptions,
      @NonNull ImageCropView icvCrop, @NonNull ImageView ivChoosePicture,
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
    // Hands back the exact root object bind was given, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityScanCameraOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so root layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCameraOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the line below, so inflate returns the layout's own root rather than
    // the parent, and parent serves only to generate layout params.
    View root = inflater.inflate(R.layout.activity_scan_camera_old, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The attach has already happened by this point, so a failed lookup leaves the root inside
    // parent while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityScanCameraOldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A null result jumps past the return with id still set to the failing ID; for example, if
    // rv_scan_type is absent, id holds R.id.rv_scan_type on exit.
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
      ImageCropView icvCrop = rootView.findViewById(id);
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

      // Only reached when all twenty views were found; the unchecked root cast happens here, after
      // the lookups.
      return new ActivityScanCameraOldBinding((ConstraintLayout) rootView, clCrop, clCropOptions,
          clPreview, clPreviewOptions, icvCrop, ivChoosePicture, ivClose, ivCropCancel,
          ivCropConfirm, ivCropRotation, ivCropTips2Nabla, ivFlash, ivTakePicture, llCropTips1,
          llCropTips2, llPreviewTips, pvPreview, rvScanType, tvCropTips2, tvPreviewTips);
    }
    // Converts the integer ID to its package:type/entry resource name so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause; later IDs are never checked once one is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

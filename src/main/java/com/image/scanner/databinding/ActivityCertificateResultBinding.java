/*
 * Binds the activity_certificate_result layout to typed view fields. inflate creates the view
 * tree, and bind looks up ten required child views by id and wraps the included title bar in its
 * own binding. The result exposes all of them alongside the root. If any lookup fails, bind throws
 * instead of returning a partly filled object, so every public field is non-null once an instance
 * exists.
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

import com.airbnb.lottie.LottieAnimationView;
import com.image.scanner.R;

public final class ActivityCertificateResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScanOptions;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivTextScan;

  @NonNull
  public final LinearLayout llFileType;

  @NonNull
  public final LottieAnimationView lottieScanResult;

  /**
   * Held as a nested binding over the included title bar layout rather than as a plain View.
   */
  @NonNull
  public final LayoutScanTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Private, so an instance can only come from bind after all lookups have succeeded.
   */
  private ActivityCertificateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScanOptions, @NonNull ImageView ivEdit,
      @NonNull ImageView ivResult, @NonNull ImageView ivTextScan, @NonNull LinearLayout llFileType,
      @NonNull LottieAnimationView lottieScanResult, @NonNull LayoutScanTitleBarBinding titleBar,
      @NonNull TextView tvSave, @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clScanOptions = clScanOptions;
    this.ivEdit = ivEdit;
    this.ivResult = ivResult;
    this.ivTextScan = ivTextScan;
    this.llFileType = llFileType;
    this.lottieScanResult = lottieScanResult;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the XML root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, while parent still
    // supplies layout parameters; attaching is done by hand so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_certificate_result, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup.
    int id;
    missingId: {
      id = R.id.cl_scan_options;
      ConstraintLayout clScanOptions = rootView.findViewById(id);
      if (clScanOptions == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_text_scan;
      ImageView ivTextScan = rootView.findViewById(id);
      if (ivTextScan == null) {
        break missingId;
      }

      id = R.id.ll_file_type;
      LinearLayout llFileType = rootView.findViewById(id);
      if (llFileType == null) {
        break missingId;
      }

      id = R.id.lottie_scan_result;
      LottieAnimationView lottieScanResult = rootView.findViewById(id);
      if (lottieScanResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar view is wrapped by LayoutScanTitleBarBinding.bind before the remaining
      // lookups continue.
      LayoutScanTitleBarBinding binding_titleBar = LayoutScanTitleBarBinding.bind(titleBar);

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new ActivityCertificateResultBinding((ConstraintLayout) rootView, clScanOptions,
          ivEdit, ivResult, ivTextScan, llFileType, lottieScanResult, binding_titleBar, tvSave,
          viewLine, viewTop);
    }
    // Only a break reaches this line, and id still holds the failed lookup. For example, a missing
    // iv_edit leaves id at R.id.iv_edit, and getResourceName yields its package:id/iv_edit form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the twelve named views of activity_scan_file_list_detail. One of them, titleBar, is
 * wrapped in its own LayoutScanTitleBarBinding instead of being held as a raw view. Inflation goes
 * through the inflate pair into bind. bind resolves each id in order and binds the title bar's
 * subtree as soon as its root view is found, then goes on to the remaining ids. A missing view at
 * any step ends in a NullPointerException naming its resource id; otherwise every field is set and
 * non-null.
 */
package com.obraren.module_launch.databinding;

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

import com.image.scanner.databinding.LayoutScanTitleBarBinding;
import com.obraren.module_launch.R;

public final class ActivityScanFileListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScanOptions;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llFileType;

  /**
   * Holds the nested binding, so the title bar's children are reached through this object and are
   * not looked up separately here.
   */
  @NonNull
  public final LayoutScanTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvScanResult;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTextScan;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Private; reached only from bind after all twelve lookups succeed.
   */
  private ActivityScanFileListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScanOptions, @NonNull ImageView ivResult,
      @NonNull LinearLayout llFileType, @NonNull LayoutScanTitleBarBinding titleBar,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvScanResult,
      @NonNull TextView tvShare, @NonNull TextView tvTextScan, @NonNull TextView tvTranslate,
      @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clScanOptions = clScanOptions;
    this.ivResult = ivResult;
    this.llFileType = llFileType;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvScanResult = tvScanResult;
    this.tvShare = tvShare;
    this.tvTextScan = tvTextScan;
    this.tvTranslate = tvTranslate;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanFileListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFileListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root that reaches bind is the layout's own
    // ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.activity_scan_file_list_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanFileListDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The first miss wins. id keeps the value of the lookup that failed, and the code after the
    // block turns it into a name.
    missingId: {
      id = R.id.cl_scan_options;
      ConstraintLayout clScanOptions = rootView.findViewById(id);
      if (clScanOptions == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_file_type;
      LinearLayout llFileType = rootView.findViewById(id);
      if (llFileType == null) {
        break missingId;
      }

      // Only the title bar's root is looked up here; its children are resolved by
      // LayoutScanTitleBarBinding.bind.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything the nested bind throws comes out before
      // tv_delete and the views after it are checked.
      LayoutScanTitleBarBinding binding_titleBar = LayoutScanTitleBarBinding.bind(titleBar);

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      TextView tvScanResult = rootView.findViewById(id);
      if (tvScanResult == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_text_scan;
      TextView tvTextScan = rootView.findViewById(id);
      if (tvTextScan == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      // viewLine and viewTop are plain Views, found like the others and stored without a cast.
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

      // binding_titleBar, not the raw title bar view, goes into the titleBar field. The rootView
      // cast requires a ConstraintLayout root.
      return new ActivityScanFileListDetailBinding((ConstraintLayout) rootView, clScanOptions,
          ivResult, llFileType, binding_titleBar, tvDelete, tvEdit, tvScanResult, tvShare,
          tvTextScan, tvTranslate, viewLine, viewTop);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine views of the activity_scan_file_list layout, including the
 * RecyclerView rvFileList and a plain View viewTop. Both inflate methods inflate the layout
 * detached and then call bind. bind finds each view by id in declaration order and fails on the
 * first one missing. The constructor runs only after every lookup succeeds, so every public field
 * of a built object is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class ActivityScanFileListBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the inflated tree; the public fields are views found by id
   * within it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvSelectOption;

  @NonNull
  public final TextView tvTimeOption;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeOption;

  /**
   * Typed as a plain View, so subclass methods need a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private; reached only from bind once all nine views are found.
   */
  private ActivityScanFileListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull LinearLayout llOption,
      @NonNull RecyclerView rvFileList, @NonNull TextView tvSelectOption,
      @NonNull TextView tvTimeOption, @NonNull TextView tvTitle, @NonNull TextView tvTypeOption,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llOption = llOption;
    this.rvFileList = rvFileList;
    this.tvSelectOption = tvSelectOption;
    this.tvTimeOption = tvTimeOption;
    this.tvTitle = tvTitle;
    this.tvTypeOption = tvTypeOption;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from its XML attributes, even
    // though attaching waits until below.
    View root = inflater.inflate(R.layout.activity_scan_file_list, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. A null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanFileListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups stop at the first miss. With both iv_add and tv_title absent, the error names iv_add
    // only.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      // The RecyclerView is stored as found, with no adapter or layout manager set here.
      RecyclerView rvFileList = rootView.findViewById(id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.tv_select_option;
      TextView tvSelectOption = rootView.findViewById(id);
      if (tvSelectOption == null) {
        break missingId;
      }

      id = R.id.tv_time_option;
      TextView tvTimeOption = rootView.findViewById(id);
      if (tvTimeOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_option;
      TextView tvTypeOption = rootView.findViewById(id);
      if (tvTypeOption == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout.
      return new ActivityScanFileListBinding((ConstraintLayout) rootView, ivAdd, ivBack, llOption,
          rvFileList, tvSelectOption, tvTimeOption, tvTitle, tvTypeOption, viewTop);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_format_list layout, which holds a search field with its icon
 * and container, two RecyclerViews and the shared title bar. The static inflate methods build the
 * tree and pass it to bind. bind resolves seven ids in declaration order and returns a binding
 * only when all are found; otherwise it throws, naming the missing id.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class ActivityFormatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvFormatList;

  @NonNull
  public final RecyclerView rvFormatType;

  /**
   * Same title bar binding type as the other screens, wrapping the included layout.
   */
  @NonNull
  public final LayoutScanTitleBarBinding titleBar;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, after confirming each argument was found.
   */
  private ActivityFormatListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvFormatList, @NonNull RecyclerView rvFormatType,
      @NonNull LayoutScanTitleBarBinding titleBar, @NonNull View viewTop) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rvFormatList = rvFormatList;
    this.rvFormatType = rvFormatType;
    this.titleBar = titleBar;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself, which is what bind needs;
    // parent, if given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_format_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormatListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_format_list;
      RecyclerView rvFormatList = rootView.findViewById(id);
      if (rvFormatList == null) {
        break missingId;
      }

      id = R.id.rv_format_type;
      RecyclerView rvFormatType = rootView.findViewById(id);
      if (rvFormatType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Only reached when title_bar exists, so the nested bind never receives null.
      LayoutScanTitleBarBinding binding_titleBar = LayoutScanTitleBarBinding.bind(titleBar);

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityFormatListBinding((ConstraintLayout) rootView, etSearch, ivSearch,
          llSearch, rvFormatList, rvFormatType, binding_titleBar, viewTop);
    }
    // id is left at the first id not found. For example, it is R.id.rv_format_type when only that
    // list is absent, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

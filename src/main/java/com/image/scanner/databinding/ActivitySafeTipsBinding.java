/*
 * Wraps the activity_safe_tips layout: a title bar, a tv_continue BLTextView, link and tips text
 * views, and a top view. inflate produces the tree, and bind checks the five ids one by one. The
 * binding is built only when all of them resolve; otherwise bind throws with the missing id's
 * resource name.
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
import com.noober.background.view.BLTextView;

public final class ActivitySafeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutScanTitleBarBinding titleBar;

  /**
   * Typed as BLTextView; if the view with this id is another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvContinue;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewTop;

  private ActivitySafeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutScanTitleBarBinding titleBar, @NonNull BLTextView tvContinue,
      @NonNull TextView tvLink, @NonNull TextView tvTips, @NonNull View viewTop) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvContinue = tvContinue;
    this.tvLink = tvLink;
    this.tvTips = tvTips;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. Attaching to parent
    // happens next when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_safe_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeTipsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup.
    int id;
    missingId: {
      // title_bar is checked first here, so a missing title bar is reported before any text view.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutScanTitleBarBinding binding_titleBar = LayoutScanTitleBarBinding.bind(titleBar);

      id = R.id.tv_continue;
      BLTextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivitySafeTipsBinding((ConstraintLayout) rootView, binding_titleBar, tvContinue,
          tvLink, tvTips, viewTop);
    }
    // Reached only by break, with id at the failed lookup; getResourceName renders it as a
    // resource name such as package:id/tv_link for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

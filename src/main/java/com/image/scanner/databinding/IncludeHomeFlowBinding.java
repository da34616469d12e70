/*
 * Binds the include_home_flow layout: a ConstraintLayout root with a RatioFrameLayout container,
 * close and tag images, and content, pageviews and title texts. inflate builds the tree and hands
 * it to bind, which looks up all six children by id in field order. The first missing id ends the
 * search and becomes the message of the thrown exception; otherwise every field is set once and
 * stays fixed.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;
import com.xm.ark.adcore.ad.view.RatioFrameLayout;

public final class IncludeHomeFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RatioFrameLayout, so the view with id advanced_view_container must be that class or a
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final RatioFrameLayout advancedViewContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPageviews;

  @NonNull
  public final TextView tvTitle;

  private IncludeHomeFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioFrameLayout advancedViewContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivTag, @NonNull TextView tvContent, @NonNull TextView tvPageviews,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.advancedViewContainer = advancedViewContainer;
    this.ivClose = ivClose;
    this.ivTag = ivTag;
    this.tvContent = tvContent;
    this.tvPageviews = tvPageviews;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps resolve the root's layout params but does not attach it; the addView below
    // does that, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.advanced_view_container;
      RatioFrameLayout advancedViewContainer = rootView.findViewById(id);
      if (advancedViewContainer == null) {
        break missingId;
      }

      // These ids mix camelCase (ivClose, ivTag, tvContent, tvTitle) with snake_case
      // (advanced_view_container, tv_pageviews), and each must match the layout's id exactly as
      // written here.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pageviews;
      TextView tvPageviews = rootView.findViewById(id);
      if (tvPageviews == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the included layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException after the lookups succeed.
      return new IncludeHomeFlowBinding((ConstraintLayout) rootView, advancedViewContainer, ivClose,
          ivTag, tvContent, tvPageviews, tvTitle);
    }
    // The message carries the resource entry name, so a missing tvTitle shows as id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

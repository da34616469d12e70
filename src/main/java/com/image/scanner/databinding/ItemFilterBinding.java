/*
 * Binds the item_filter layout, a ConstraintLayout holding a filter image and its title text.
 * inflate builds the tree and passes it to bind, which finds both children by id, checking
 * iv_filter first, and throws naming the first id it cannot find.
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

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvFilterTitle;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFilter,
      @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the caller must add the returned root to a container before it is shown.
   */
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the attach happens in addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_filter is checked before tv_filter_title, so when both are absent only iv_filter appears
    // in the message.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = rootView.findViewById(id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even though both ids were found.
      return new ItemFilterBinding((ConstraintLayout) rootView, ivFilter, tvFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one detail item layout, R.layout.item_file_list_detail_per. bind finds two ImageViews, a
 * Space and two TextViews under a ConstraintLayout root and stores them in final fields. inflate
 * only builds the tree and defers to bind.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class ItemFileListDetailPerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView certiBackground;

  /**
   * A Space draws nothing; it is held like the other views and fails the bind if absent.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView certiTitle;

  @NonNull
  public final TextView title;

  private ItemFileListDetailPerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView certiBackground, @NonNull Space space,
      @NonNull TextView certiTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.certiBackground = certiBackground;
    this.space = space;
    this.certiTitle = certiTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListDetailPerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means no LayoutParams are made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListDetailPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation with the parent yields parent-specific LayoutParams; the returned view
    // stays the item root for bind.
    View root = inflater.inflate(R.layout.item_file_list_detail_per, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListDetailPerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each of the five lookups, so a miss reports that exact view. For example,
      // a layout lacking iv_certi_bg breaks with id equal to R.id.iv_certi_bg.
      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_certi_bg;
      ImageView certiBackground = rootView.findViewById(id);
      if (certiBackground == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_certi_title;
      TextView certiTitle = rootView.findViewById(id);
      if (certiTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new ItemFileListDetailPerBinding((ConstraintLayout) rootView, background,
          certiBackground, space, certiTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

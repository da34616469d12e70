/*
 * Binds item_scan: a ConstraintLayout root holding an icon image plus title and description texts.
 * Construction runs from inflate to bind to the private constructor. bind checks the three ids in
 * turn (icon, description, title) and stops at the first absent one.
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

public final class ItemScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private ItemScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached root with no parent layout params, so the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than through the inflater's own attach flag. With that flag
      // the inflater would return the parent instead of the item root, and bind needs the item
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // findViewById searches the root itself and its descendants and returns the first view with
      // this id.
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemScanBinding((ConstraintLayout) rootView, icon, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_format_list layout: a ConstraintLayout root holding an icon image plus date and
 * name texts. Both inflate overloads end in bind, which looks up each child by id once and hands
 * the views to the private constructor. Callers then reach the views through the final public
 * fields without further lookups.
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

public final class ItemFormatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  private ItemFormatListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView date, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.date = date;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root, and
    // attaching is done by hand below. Because addView is called on the parent directly,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_format_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormatListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemFormatListBinding((ConstraintLayout) rootView, icon, date, name);
    }
    // This is reached only through a break, so id holds the first lookup that failed, in the order
    // icon, date, name. getResourceName turns that number into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

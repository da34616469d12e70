/*
 * Binds the month item layout, R.layout.item_file_list_month. A single TextView is found by ID
 * under a ConstraintLayout root. Its bind throws if that view is missing.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class ItemFileListMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView month;

  private ItemFileListMonthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView month) {
    this.rootView = rootView;
    this.month = month;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the parent for LayoutParams but returns the unattached item root. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_list_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always reports tv_month.
      id = R.id.tv_month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemFileListMonthBinding((ConstraintLayout) rootView, month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

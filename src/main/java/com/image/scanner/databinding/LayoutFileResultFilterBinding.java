/*
 * Binds layout_file_result_filter: a ConstraintLayout root holding one RecyclerView found by the
 * id rv_filter. inflate creates the view tree and calls bind, which checks that single child and
 * wraps the root and the list in one holder.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class LayoutFileResultFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filter;

  private LayoutFileResultFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filter) {
    this.rootView = rootView;
    this.filter = filter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileResultFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileResultFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the inflater hands back the item root rather than the
    // parent. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_file_result_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileResultFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_filter;
      // Throws ClassCastException if the view with this id is not a RecyclerView.
      RecyclerView filter = (RecyclerView) rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      return new LayoutFileResultFilterBinding((ConstraintLayout) rootView, filter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

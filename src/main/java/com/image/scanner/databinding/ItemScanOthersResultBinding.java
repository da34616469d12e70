/*
 * Binds item_scan_others_result, whose layout is a single BLTextView with no children, so the root
 * and the textView field are the same object. bind does no id lookups; it only checks for null and
 * casts.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;
import com.noober.background.view.BLTextView;

public final class ItemScanOthersResultBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView textView;

  private ItemScanOthersResultBinding(@NonNull BLTextView rootView, @NonNull BLTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanOthersResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanOthersResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_others_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanOthersResultBinding bind(@NonNull View rootView) {
    // No child is looked up here, so a null root is the only failure checked, and the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a BLTextView.
    BLTextView textView = (BLTextView) rootView;

    return new ItemScanOthersResultBinding((BLTextView) rootView, textView);
  }
}

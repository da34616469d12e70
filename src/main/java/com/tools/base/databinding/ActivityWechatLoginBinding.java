/*
 * View binding for a layout whose root is itself the content frame: inflate builds the view tree,
 * bind wraps it, and the fields give typed access.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.base.R;

/**
 * Binding for activity_wechat_login: the root is fl_content, the frame the login page goes into.
 */
public final class ActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityWechatLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the view is attached by addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the frame itself, so no lookup is needed and flContent and the root are the same
    // object; a root of another type fails the cast.
    FrameLayout flContent = (FrameLayout) rootView;
    return new ActivityWechatLoginBinding((FrameLayout) rootView, flContent);
  }
}

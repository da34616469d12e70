/*
 * Holds direct references to the nine named child views of the layout_activity_app_info layout, so
 * callers skip repeated lookups. Both inflate methods load the layout unattached and pass the
 * result to bind, which looks up each id in a fixed order and builds the object only when every
 * view is found. The root must be a ConstraintLayout, because bind casts it. Each instance belongs
 * to one inflated tree, and instances share no state.
 */
package com.obraren.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_info.R;
import com.obraren.tool.ui.CommonTitleBar;

public final class LayoutActivityAppInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as ConstraintLayout because bind
   * casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appInfoList;

  @NonNull
  public final LinearLayout appInfoLl;

  @NonNull
  public final CommonTitleBar baseTitleBar;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button copyDevice;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView logcatTagCheck;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final EditText pwdEd;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private LayoutActivityAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appInfoList, @NonNull LinearLayout appInfoLl,
      @NonNull CommonTitleBar baseTitleBar, @NonNull Button confirmBtn,
      @NonNull Button copyDevice, @NonNull TextView deviceInfo, @NonNull TextView logcatTagCheck,
      @NonNull LinearLayout loginLl, @NonNull EditText pwdEd) {
    this.rootView = rootView;
    this.appInfoList = appInfoList;
    this.appInfoLl = appInfoLl;
    this.baseTitleBar = baseTitleBar;
    this.confirmBtn = confirmBtn;
    this.copyDevice = copyDevice;
    this.deviceInfo = deviceInfo;
    this.logcatTagCheck = logcatTagCheck;
    this.loginLl = loginLl;
    this.pwdEd = pwdEd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing turns the root's XML layout attributes into LayoutParams, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below. Inflating with attach set to true would
    // return the parent, so this way bind receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_activity_app_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the last id tried. If only pwd_ed is absent, the eight earlier lookups
    // succeed and the error names pwd_ed.
    missingId: {
      id = R.id.app_info_list;
      TextView appInfoList = rootView.findViewById(id);
      if (appInfoList == null) {
        break missingId;
      }

      id = R.id.app_info_ll;
      LinearLayout appInfoLl = rootView.findViewById(id);
      if (appInfoLl == null) {
        break missingId;
      }

      id = R.id.base_title_bar;
      // findViewById searches the whole subtree, so the title bar may sit at any depth under the
      // root.
      CommonTitleBar baseTitleBar = rootView.findViewById(id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.copy_device;
      Button copyDevice = rootView.findViewById(id);
      if (copyDevice == null) {
        break missingId;
      }

      id = R.id.device_info;
      TextView deviceInfo = rootView.findViewById(id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.logcat_tag_check;
      TextView logcatTagCheck = rootView.findViewById(id);
      if (logcatTagCheck == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginLl = rootView.findViewById(id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.pwd_ed;
      EditText pwdEd = rootView.findViewById(id);
      if (pwdEd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new LayoutActivityAppInfoBinding((ConstraintLayout) rootView, appInfoList, appInfoLl,
          baseTitleBar, confirmBtn, copyDevice, deviceInfo, logcatTagCheck, loginLl, pwdEd);
    }
    // Turns the failing id back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

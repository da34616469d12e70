/*
 * View binding for the login fragment: bind looks up four required children by id and builds the
 * holder, and fails with the missing id's name if any is absent. inflate goes through bind, so
 * both paths run the same checks.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.base.R;

/**
 * Binding for fragment_login: the status-bar spacer, the login button, the agreement box and its
 * text.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final View viewTop;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast only after all four views are found.
      return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, cbAgreement, tvAgreement,
          viewTop);
    }
    // getResourceName gives package:type/name, so a missing check box reports a name ending in
    // ":id/cb_agreement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_currency_result: a LinearLayout root holding a details LinearLayout and five texts
 * for code, denomination, details text, title and year. Both inflate overloads pass the inflated
 * root to bind. bind resolves all six ids in a fixed order and passes them to the private
 * constructor, so no field can be null afterward.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class LayoutCurrencyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This container comes from ll_details. It is a different view from detailsText, which comes
   * from tv_details.
   */
  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView denomination;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private LayoutCurrencyResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout details, @NonNull TextView code, @NonNull TextView denomination,
      @NonNull TextView detailsText, @NonNull TextView title, @NonNull TextView year) {
    this.rootView = rootView;
    this.details = details;
    this.code = code;
    this.denomination = denomination;
    this.detailsText = detailsText;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrencyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrencyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater builds layout params for the root from it without
    // attaching. The addView below attaches only when asked.
    View root = inflater.inflate(R.layout.layout_currency_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrencyResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The six ids are tried in the order ll_details, tv_code, tv_denomination, tv_details,
      // tv_title, tv_year. For example, if both tv_code and tv_year are absent, the message names
      // only tv_code.
      id = R.id.ll_details;
      LinearLayout details = (LinearLayout) rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView code = (TextView) rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tv_denomination;
      TextView denomination = (TextView) rootView.findViewById(id);
      if (denomination == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView detailsText = (TextView) rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = (TextView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a LinearLayout. All six
      // children are found before this cast runs.
      return new LayoutCurrencyResultBinding((LinearLayout) rootView, details, code, denomination,
          detailsText, title, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

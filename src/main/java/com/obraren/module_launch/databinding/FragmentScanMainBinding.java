/*
 * Binds the main scan screen layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. inflate builds R.layout.fragment_scan_main and passes the root to bind. bind
 * finds fourteen views: a Banner from the com.youth.banner library, an ImageView, two
 * LinearLayouts, two RecyclerViews, seven TextViews and one plain View. It stores them in final
 * public fields, and callers reach the tree through getRoot and those fields.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;
import com.youth.banner.Banner;

public final class FragmentScanMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final LinearLayout recentlyUseContainer;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RecyclerView moreFunctionList;

  @NonNull
  public final RecyclerView recentlyUseList;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView memberNum;

  @NonNull
  public final TextView memberTip;

  @NonNull
  public final TextView scanExcel;

  @NonNull
  public final TextView scanFile;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final TextView scanTranslate;

  /**
   * Bound from R.id.view_top. scanIcon, appName, memberNum and memberTip use the same IDs as
   * FragmentScanFormatBinding, but each binding searches only its own root, so they do not clash.
   */
  @NonNull
  public final View topView;

  private FragmentScanMainBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull ImageView scanIcon, @NonNull LinearLayout recentlyUseContainer,
      @NonNull LinearLayout topContainer, @NonNull RecyclerView moreFunctionList,
      @NonNull RecyclerView recentlyUseList, @NonNull TextView appName, @NonNull TextView memberNum,
      @NonNull TextView memberTip, @NonNull TextView scanExcel, @NonNull TextView scanFile,
      @NonNull TextView scanText, @NonNull TextView scanTranslate, @NonNull View topView) {
    this.rootView = rootView;
    this.banner = banner;
    this.scanIcon = scanIcon;
    this.recentlyUseContainer = recentlyUseContainer;
    this.topContainer = topContainer;
    this.moreFunctionList = moreFunctionList;
    this.recentlyUseList = recentlyUseList;
    this.appName = appName;
    this.memberNum = memberNum;
    this.memberTip = memberTip;
    this.scanExcel = scanExcel;
    this.scanFile = scanFile;
    this.scanText = scanText;
    this.scanTranslate = scanTranslate;
    this.topView = topView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving root LayoutParams unset for the caller
    // to provide.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because attaching there would return the parent instead of
    // the layout root. The parent is still passed so the root's layout attributes are turned into
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_scan_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanMainBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in field order, each recording its ID in id first. The first null
    // breaks out, so id names exactly the missing view. If banner and iv_scan are present but
    // ll_recently_use is absent, the loop stops at the third lookup and the exception names
    // ll_recently_use.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.ll_recently_use;
      LinearLayout recentlyUseContainer = rootView.findViewById(id);
      if (recentlyUseContainer == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.rv_more_function;
      RecyclerView moreFunctionList = rootView.findViewById(id);
      if (moreFunctionList == null) {
        break missingId;
      }

      id = R.id.rv_recently_use;
      RecyclerView recentlyUseList = rootView.findViewById(id);
      if (recentlyUseList == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView memberNum = rootView.findViewById(id);
      if (memberNum == null) {
        break missingId;
      }

      id = R.id.tv_member_tip;
      TextView memberTip = rootView.findViewById(id);
      if (memberTip == null) {
        break missingId;
      }

      id = R.id.tv_scan_excel;
      TextView scanExcel = rootView.findViewById(id);
      if (scanExcel == null) {
        break missingId;
      }

      id = R.id.tv_scan_file;
      TextView scanFile = rootView.findViewById(id);
      if (scanFile == null) {
        break missingId;
      }

      id = R.id.tv_scan_text;
      TextView scanText = rootView.findViewById(id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.tv_scan_translate;
      TextView scanTranslate = rootView.findViewById(id);
      if (scanTranslate == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Only reached when all fourteen views were found; the cast throws ClassCastException unless
      // the supplied root is a NestedScrollView.
      return new FragmentScanMainBinding((NestedScrollView) rootView, banner, scanIcon,
          recentlyUseContainer, topContainer, moreFunctionList, recentlyUseList, appName, memberNum,
          memberTip, scanExcel, scanFile, scanText, scanTranslate, topView);
    }
    // Turns the recorded numeric ID into its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

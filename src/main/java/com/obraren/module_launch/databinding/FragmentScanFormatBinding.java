/*
 * Binds the scan-format screen layout to typed view references. inflate builds
 * R.layout.fragment_scan_format and hands its root to bind. bind resolves two ImageViews, a
 * LinearLayout, a RecyclerView, a TabLayout, three TextViews and two plain Views into final public
 * fields, returning the ConstraintLayout root through getRoot. The instance holds no other state,
 * so it belongs to the single tree it was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obraren.module_launch.R;

public final class FragmentScanFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RecyclerView toolList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView memberNum;

  @NonNull
  public final TextView memberTip;

  /**
   * Bound from R.id.view_line, and topView below from R.id.view_top. Field names differ from the
   * layout IDs, so match by the IDs used in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View topView;

  private FragmentScanFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView scanIcon,
      @NonNull LinearLayout tabContainer, @NonNull RecyclerView toolList,
      @NonNull TabLayout tabLayout, @NonNull TextView appName, @NonNull TextView memberNum,
      @NonNull TextView memberTip, @NonNull View line, @NonNull View topView) {
    this.rootView = rootView;
    this.background = background;
    this.scanIcon = scanIcon;
    this.tabContainer = tabContainer;
    this.toolList = toolList;
    this.tabLayout = tabLayout;
    this.appName = appName;
    this.memberNum = memberNum;
    this.memberTip = memberTip;
    this.line = line;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams and must be supplied by
    // whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but never attaching here gives the root parent-specific LayoutParams. It
    // also keeps the returned view the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_scan_format, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, since the parent is dereferenced
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanFormatBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup so that the first null result, in the order
    // below, is the one reported. For example, a layout without tab_layout breaks out with id
    // equal to R.id.tab_layout even though the earlier four views were found.
    missingId: {
      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RecyclerView toolList = rootView.findViewById(id);
      if (toolList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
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

      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Runs only after all ten views are found; casting to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new FragmentScanFormatBinding((ConstraintLayout) rootView, background, scanIcon,
          tabContainer, toolList, tabLayout, appName, memberNum, memberTip, line, topView);
    }
    // Reports the failing ID by its resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

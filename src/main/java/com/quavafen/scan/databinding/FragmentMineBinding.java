/*
 * Binds the mine-page layout, a ConstraintLayout root with twelve required child views, including
 * an ad container, a setting icon, and three LinearLayout rows for about-us, service and
 * suggestion. inflate builds the tree from R.layout.fragment_mine, optionally adds it to a parent,
 * and passes the root to bind. bind finds each view by id and throws at the first gap; the root is
 * cast only after all twelve lookups succeed.
 */
package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;
import com.quavafen.scan.ScanStrings;

/**
 * 我的页面的视图绑定
 */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is found by the cl_member id as a child of the root, not taken from the root itself.
     */
    @NonNull
    public final ConstraintLayout memberLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final LinearLayout aboutUsLayout;

    @NonNull
    public final LinearLayout serviceLayout;

    @NonNull
    public final LinearLayout suggestionLayout;

    @NonNull
    public final TextView countDownView;

    /**
     * findViewById's result is assigned to ImageView, so the element with id tv_member_logo must
     * be an ImageView or a subclass, or the lookup throws ClassCastException.
     */
    @NonNull
    public final ImageView memberLogoView;

    @NonNull
    public final TextView memberTipView;

    @NonNull
    public final TextView memberTitleView;

    @NonNull
    public final TextView mineTitleView;

    @NonNull
    public final View mineTopView;

    /**
     * The constructor is private, so bind is the only path to an instance, and each field has been
     * checked non-null before it is stored.
     */
    private FragmentMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout memberLayout, @NonNull FrameLayout adContainer,
            @NonNull ImageView settingIcon, @NonNull LinearLayout aboutUsLayout,
            @NonNull LinearLayout serviceLayout, @NonNull LinearLayout suggestionLayout,
            @NonNull TextView countDownView, @NonNull ImageView memberLogoView,
            @NonNull TextView memberTipView, @NonNull TextView memberTitleView,
            @NonNull TextView mineTitleView, @NonNull View mineTopView) {
        this.rootView = rootView;
        this.memberLayout = memberLayout;
        this.adContainer = adContainer;
        this.settingIcon = settingIcon;
        this.aboutUsLayout = aboutUsLayout;
        this.serviceLayout = serviceLayout;
        this.suggestionLayout = suggestionLayout;
        this.countDownView = countDownView;
        this.memberLogoView = memberLogoView;
        this.memberTipView = memberTipView;
        this.memberTitleView = memberTitleView;
        this.mineTitleView = mineTitleView;
        this.mineTopView = mineTopView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first missing view.
        int id;
        // The lookups run in alphabetical order of their id names, from cl_member to
        // view_mine_top. If both ll_service and tv_mine are absent, only ll_service is reported,
        // because the break happens at the first gap.
        missingId: {
            id = R.id.cl_member;
            ConstraintLayout memberLayout = rootView.findViewById(id);
            if (memberLayout == null) {
                break missingId;
            }

            id = R.id.fl_ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView settingIcon = rootView.findViewById(id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.ll_about_us;
            LinearLayout aboutUsLayout = rootView.findViewById(id);
            if (aboutUsLayout == null) {
                break missingId;
            }

            id = R.id.ll_service;
            LinearLayout serviceLayout = rootView.findViewById(id);
            if (serviceLayout == null) {
                break missingId;
            }

            id = R.id.ll_suggestion;
            LinearLayout suggestionLayout = rootView.findViewById(id);
            if (suggestionLayout == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView countDownView = rootView.findViewById(id);
            if (countDownView == null) {
                break missingId;
            }

            id = R.id.tv_member_logo;
            ImageView memberLogoView = rootView.findViewById(id);
            if (memberLogoView == null) {
                break missingId;
            }

            id = R.id.tv_member_tip;
            TextView memberTipView = rootView.findViewById(id);
            if (memberTipView == null) {
                break missingId;
            }

            id = R.id.tv_member_title;
            TextView memberTitleView = rootView.findViewById(id);
            if (memberTitleView == null) {
                break missingId;
            }

            id = R.id.tv_mine;
            TextView mineTitleView = rootView.findViewById(id);
            if (mineTitleView == null) {
                break missingId;
            }

            id = R.id.view_mine_top;
            View mineTopView = rootView.findViewById(id);
            if (mineTopView == null) {
                break missingId;
            }

            // The root is cast after all twelve lookups, so a missing view is reported before a
            // wrong root type could raise ClassCastException.
            return new FragmentMineBinding((ConstraintLayout) rootView, memberLayout, adContainer,
                    settingIcon, aboutUsLayout, serviceLayout, suggestionLayout, countDownView,
                    memberLogoView, memberTipView, memberTitleView, mineTitleView, mineTopView);
        }
        // The message is decodeText("") joined with the full resource name; for example, it ends
        // in id/tv_member_title when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ScanStrings.decodeText("").concat(missingId));
    }
}

/*
 * Binds the about-us layout to typed view references. inflate builds the tree from
 * R.layout.activity_aboutus, optionally adds it to a parent, and hands the root to bind, which
 * looks up eight views by id in a fixed order and stops at the first absent one. The included
 * title bar is wrapped in its own LayoutTitlebarBinding. The constructor is private, so bind is
 * the only path to an instance and every field has been checked non-null.
 */
package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;
import com.quavafen.scan.ScanStrings;
import com.obraren.tool.base.databinding.LayoutTitlebarBinding;

/**
 * 关于我们页面的视图绑定
 */
public final class ActivityAboutusBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so the layout's root element must be of
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceIdView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView titleView;

    /**
     * The included title bar is exposed through this nested binding, which gives access to its own
     * child views.
     */
    @NonNull
    public final LayoutTitlebarBinding titleBarBinding;

    @NonNull
    public final TextView versionView;

    @NonNull
    public final TextView infoTitleView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final LinearLayout bottomLayout;

    private ActivityAboutusBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deviceIdView, @NonNull ImageView logoView,
            @NonNull TextView titleView, @NonNull LayoutTitlebarBinding titleBarBinding,
            @NonNull TextView versionView, @NonNull TextView infoTitleView,
            @NonNull View statusBarView, @NonNull LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.deviceIdView = deviceIdView;
        this.logoView = logoView;
        this.titleView = titleView;
        this.titleBarBinding = titleBarBinding;
        this.versionView = versionView;
        this.infoTitleView = infoTitleView;
        this.statusBarView = statusBarView;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so LayoutInflater can build layout params
        // from it without adding the view; attaching happens below. If attachToParent is true,
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutusBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first missing view.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming exactly the view
        // that was not found; only a full pass reaches the return.
        missingId: {
            id = R.id.activity_aboutus_device_id;
            TextView deviceIdView = rootView.findViewById(id);
            if (deviceIdView == null) {
                break missingId;
            }

            id = R.id.activity_aboutus_logo;
            ImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.activity_aboutus_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.activity_aboutus_titlebar;
            View titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }
            // The include is bound right after its view is found, so any failure inside
            // LayoutTitlebarBinding.bind surfaces before the remaining lookups run.
            LayoutTitlebarBinding titleBarBinding = LayoutTitlebarBinding.bind(titlebar);

            id = R.id.activity_aboutus_version;
            TextView versionView = rootView.findViewById(id);
            if (versionView == null) {
                break missingId;
            }

            id = R.id.activity_info_title;
            TextView infoTitleView = rootView.findViewById(id);
            if (infoTitleView == null) {
                break missingId;
            }

            id = R.id.bar_status_bar;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all eight lookups succeed, so a missing
            // view is reported before a wrong root type could raise ClassCastException.
            return new ActivityAboutusBinding((ConstraintLayout) rootView, deviceIdView, logoView,
                    titleView, titleBarBinding, versionView, infoTitleView, statusBarView,
                    bottomLayout);
        }
        // getResourceName returns the full package:type/entry name; if only the logo is absent,
        // the message ends with id/activity_aboutus_logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ScanStrings.decodeText("").concat(missingId));
    }
}

/*
 * Binds the launch-ad layout, whose FrameLayout root holds one StartupView. inflate builds the
 * tree from R.layout.activity_launch_ad, optionally attaches it to a parent, and passes the root
 * to bind. bind finds the StartupView by id or throws NullPointerException carrying that id's
 * resource name.
 */
package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;
import com.quavafen.scan.ScanStrings;
import com.quavafen.scan.module.launch.widgets.StartupView;

/**
 * 开屏广告页面的视图绑定
 */
public final class ActivityLaunchAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StartupView startupView;

    private ActivityLaunchAdBinding(@NonNull FrameLayout rootView,
            @NonNull StartupView startupView) {
        this.rootView = rootView;
        this.startupView = startupView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_launch_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchAdBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the missing view.
        int id;
        missingId: {
            id = R.id.startupview;
            StartupView startupView = rootView.findViewById(id);
            if (startupView == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout
            // fails with ClassCastException only once the StartupView has been found.
            return new ActivityLaunchAdBinding((FrameLayout) rootView, startupView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ScanStrings.decodeText("").concat(missingId));
    }
}

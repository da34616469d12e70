/*
 * Binds the main screen layout: a ConstraintLayout root holding an error view, a view with id
 * line, a loading view, a MainTabView and a NoSlideViewPager. bind looks these up in a fixed
 * order, wraps the error and loading includes in their own binding classes, and throws with the
 * resource name of the first missing id. The ids come from three R classes, com.liquid.capabl.R
 * (imported as R), com.quavafen.scan.R and com.tools.base.R, while the layout itself comes from
 * com.quavafen.scan.R.
 */
package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.liquid.capabl.R;
import com.quavafen.scan.ScanStrings;
import com.quavafen.scan.module.main.view.MainTabView;
import com.quavafen.scan.module.main.view.NoSlideViewPager;
import com.tools.base.databinding.BusinessLoadingLayoutBinding;
import com.tools.base.databinding.BusinessNoNetworkViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is not a separate child: bind stores the root itself here, so contentLayout and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final BusinessNoNetworkViewBinding errorViewBinding;

    @NonNull
    public final View lineView;

    @NonNull
    public final BusinessLoadingLayoutBinding loadingViewBinding;

    @NonNull
    public final MainTabView tabView;

    @NonNull
    public final NoSlideViewPager viewPager;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull BusinessNoNetworkViewBinding errorViewBinding, @NonNull View lineView,
            @NonNull BusinessLoadingLayoutBinding loadingViewBinding,
            @NonNull MainTabView tabView, @NonNull NoSlideViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.errorViewBinding = errorViewBinding;
        this.lineView = lineView;
        this.loadingViewBinding = loadingViewBinding;
        this.tabView = tabView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true, a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(com.quavafen.scan.R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing view could be reported.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.error_view;
            View errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            // Each include is bound as soon as its view is found, so a failure in
            // BusinessNoNetworkViewBinding.bind surfaces before the later lookups.
            BusinessNoNetworkViewBinding errorViewBinding = BusinessNoNetworkViewBinding.bind(errorView);

            id = com.quavafen.scan.R.id.line;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = com.tools.base.R.id.loading_view;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            BusinessLoadingLayoutBinding loadingViewBinding = BusinessLoadingLayoutBinding.bind(loadingView);

            id = R.id.tab_view;
            MainTabView tabView = rootView.findViewById(id);
            if (tabView == null) {
                break missingId;
            }

            id = com.tools.base.R.id.view_pager;
            NoSlideViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, contentLayout, errorViewBinding,
                    lineView, loadingViewBinding, tabView, viewPager);
        }
        // If no view carries the loading id, id still holds com.tools.base.R.id.loading_view, and
        // the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ScanStrings.decodeText("").concat(missingId));
    }
}

/*
 * Binds a FrameLayout root that wraps one inner FrameLayout container. bind exposes the root
 * twice, as rootView and as layout, and looks up only the container by id, throwing with its
 * resource name if it is absent. inflate builds the tree from R.layout.fragment_fuli_wrapper and
 * can add it to a parent.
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

/**
 * 福利页面容器的视图绑定
 */
public final class FragmentFuliWrapperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as the root; it is not looked up, only cast from the view passed to
     * bind.
     */
    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final FrameLayout fuliContainer;

    private FragmentFuliWrapperBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout layout, @NonNull FrameLayout fuliContainer) {
        this.rootView = rootView;
        this.layout = layout;
        this.fuliContainer = fuliContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the missing view.
        int id;
        missingId: {
            // The cast comes before the lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before the container check runs.
            FrameLayout layout = (FrameLayout) rootView;
            id = R.id.fuli_fr_container;
            FrameLayout fuliContainer = rootView.findViewById(id);
            if (fuliContainer == null) {
                break missingId;
            }

            return new FragmentFuliWrapperBinding((FrameLayout) rootView, layout, fuliContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ScanStrings.decodeText("").concat(missingId));
    }
}

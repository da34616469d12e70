/*
 * Binds a layout whose LinearLayout root holds one TextView with id tv_text. inflate builds the
 * tree from the layout resource of the same long name, can add it to a parent, and calls bind.
 * bind finds the TextView or throws NullPointerException carrying its resource name, and casts the
 * root to LinearLayout only after the lookup succeeds.
 */
package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;
import com.quavafen.scan.ScanStrings;

/**
 * 单个文本页面的视图绑定
 */
public final class IntensityreleaseComObrarenBusinessAbundancepredominanceActivityApplausefthankBinding
        implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private IntensityreleaseComObrarenBusinessAbundancepredominanceActivityApplausefthankBinding(
            @NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntensityreleaseComObrarenBusinessAbundancepredominanceActivityApplausefthankBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntensityreleaseComObrarenBusinessAbundancepredominanceActivityApplausefthankBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.intensityrelease_com_obraren_business_abundancepredominance_activity_applausefthank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntensityreleaseComObrarenBusinessAbundancepredominanceActivityApplausefthankBinding bind(
            @NonNull View rootView) {
        // Fails with the resource name of the missing view.
        int id;
        missingId: {
            // tv_text is the single required view, so this is the only id that can appear in the
            // failure message, for example one ending in id/tv_text.
            id = R.id.tv_text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The cast happens here, after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException only once the TextView has been found.
            return new IntensityreleaseComObrarenBusinessAbundancepredominanceActivityApplausefthankBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ScanStrings.decodeText("").concat(missingId));
    }
}

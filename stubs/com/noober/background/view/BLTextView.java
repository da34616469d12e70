// Stand-in for noober background's BLTextView (com.noober.background.view), which no registry serves:
// a plain TextView; the layouts give it no background attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

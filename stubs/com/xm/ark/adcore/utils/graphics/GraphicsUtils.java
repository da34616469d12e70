/* Stand-in for the ad SDK's screen helpers: a see-through status bar, and room below it. */
package com.xm.ark.adcore.utils.graphics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class GraphicsUtils {
    private GraphicsUtils() {
    }

    /** Makes the view as tall as the status bar. */
    public static void adjustView(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (id > 0 && params != null) {
            params.height = context.getResources().getDimensionPixelSize(id);
            view.setLayoutParams(params);
        }
    }

    /** Lets the activity draw below a see-through status bar. */
    public static void adjustActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

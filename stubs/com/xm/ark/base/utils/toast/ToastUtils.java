/* Stand-in for the ad SDK's toast helper: one toast at a time, a new one replaces the last. */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast toast;

    private ToastUtils() {
    }

    public static void showSingleToast(Context context, String text) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}

// Stand-in for the support library's ActivityCompat (com.android.support), which arouter-api 1.5.2
// calls to start a route's activity: the served support-compat's resources clash with androidx
// core's under aapt, so this hands on to androidx's ActivityCompat, as a jetified build would.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}

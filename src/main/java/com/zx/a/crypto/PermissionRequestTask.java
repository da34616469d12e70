/*
 * Runnable that settles a permission request on the SDK thread. While the manager still needs to
 * ask, it posts the request with the activity to the main handler; otherwise it reports the stored
 * outcome straight to the wrapped callback. Any throwable is reported rather than rethrown.
 */
package com.zx.a.crypto;

import android.app.Activity;

import com.quavafen.scan.ScanStrings;
import com.zx.sdk.api.PermissionCallback;

public class PermissionRequestTask implements Runnable {

    public final PermissionCallback callback;
    public final Activity activity;

    public PermissionRequestTask(SaidSdk sdk, PermissionCallback callback,
                                 Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Wrapping once here means every outcome reaches the caller through the same wrapper.
            PermissionCallbackWrapper request = new PermissionCallbackWrapper(callback);
            PermissionManager manager = PermissionManager.Holder.instance;
            if (manager.needsRequest()) {
                PermissionManager.mainHandler.post(
                        new PermissionRequestRunnable(manager, activity, request));
            } else if (manager.isGranted()) {
                request.onAuthorized();
            } else {
                request.onUnauthorized();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, MessageBuilder.create(ScanStrings.decodeText("")));
        }

    }
}

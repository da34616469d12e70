/*
 * Shows the consent dialog and passes the chosen button to the PermissionCallbackWrapper, which
 * moves the real work onto the task executor.
 */
package com.zx.a.crypto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quavafen.scan.ScanStrings;

/**
 * Asks the user, on the main thread, whether the SDK may work.
 */
public class PermissionRequestRunnable implements Runnable {
    public final PermissionManager manager;
    public final Activity activity;
    public final PermissionCallbackWrapper request;

    public PermissionRequestRunnable(PermissionManager manager, Activity activity, PermissionCallbackWrapper request) {
        this.manager = manager;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        // An AlertDialog must be built and shown on the UI thread with a live activity; showing it
        // for a finished activity fails with a window token error. setCancelable(false) stops the
        // back key and outside taps from closing it, so the user must press one of the two buttons
        // and one callback runs.
        new AlertDialog.Builder(activity)
                .setMessage(ScanStrings.decodeText(""))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.onAuthorized();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.onUnauthorized();
                    }
                })
                .show();
    }
}

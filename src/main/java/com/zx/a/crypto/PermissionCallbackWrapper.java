/*
 * Turns the user's answer to the consent dialog into work on the task executor: a yes runs
 * AuthorizeTask, and a no stores level 0 and then tells the app.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;
import com.zx.sdk.api.PermissionCallback;

/**
 * Keeps the user's answer, then tells the app.
 */
public class PermissionCallbackWrapper {
    public final PermissionCallback callback;

    public PermissionCallbackWrapper(PermissionCallback callback) {
        this.callback = callback;
    }

    public void onAuthorized() {
        ThreadPools.SingletonHolder.instance.taskExecutor.execute(new AuthorizeTask(SaidSdk.InstanceHolder.instance, callback));
    }

    public void onUnauthorized() {
        ThreadPools.SingletonHolder.instance.taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The level is saved before the app's callback runs, so the app sees the
                    // refusal already recorded; a failure in either step is reported, not thrown.
                    AppComponents.Holder.instance.secureDb.setLevel(0);
                    callback.onUnauthorized();
                } catch (Throwable t) {
                    ErrorReporter.report(t, MessageBuilder.create(ScanStrings.decodeText("")));
                }
            }
        });
    }
}

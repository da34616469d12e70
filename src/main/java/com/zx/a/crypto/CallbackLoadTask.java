/*
 * Runs a service load for a key on whatever thread executes it. Any thrown error becomes
 * callback.onFailed with code 10000 and is sent to ErrorReporter. The sdk argument is not stored.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;
import com.zx.sdk.api.Callback;

public class CallbackLoadTask implements Runnable {
    public final String key;
    public final Callback callback;

    public CallbackLoadTask(SaidSdk sdk, String key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SaidSdk.getService().load(key, callback);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, MessageBuilder.build(ScanStrings.decodeText("")));
        }
    }
}

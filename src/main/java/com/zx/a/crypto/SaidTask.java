/*
 * Runnable queued by SaidSdk.requestSaid that forwards the device identifiers, the app id and the
 * callback to the module host on the task thread. If the host is unavailable or the request
 * throws, a non-null callback receives onFailed with code 10000 and the exception message, and the
 * error is reported as well.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;
import com.zx.sdk.api.SAIDCallback;

public class SaidTask implements Runnable {

    public final String imei;

    public final String oaid;

    public final String androidId;

    public final String gaid;

    public final String appId;

    public final String udid;

    public final SAIDCallback callback;

    public SaidTask(SaidSdk sdk, String deviceId, String oaid,
                    String ssaid, String requestId, String udid, String appId,
                    SAIDCallback callback) {
        this.imei = deviceId;
        this.oaid = oaid;
        this.androidId = ssaid;
        this.gaid = requestId;
        this.udid = udid;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ModuleHost mhost = SaidSdk.getService();
            mhost.requestSaid(imei, oaid, androidId, gaid, udid, appId, callback);
        } catch (Throwable t) {
            if (null != callback) {
                callback.onFailed(10000, t.getMessage());
            }

            ErrorReporter.report(t, MessageBuilder.create(ScanStrings.decodeText("")));
        }
    }
}

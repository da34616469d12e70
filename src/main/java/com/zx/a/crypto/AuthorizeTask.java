package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;
import com.zx.sdk.api.PermissionCallback;

public class AuthorizeTask implements Runnable {
    public final PermissionCallback authCallback;

    public AuthorizeTask(SaidSdk sdk, PermissionCallback callback) {
        authCallback = callback;
    }

    @Override
    public void run() {
        try {
            AppComponents.Holder.instance.secureDb.setLevel(1);
            Logger.info(ScanStrings.decodeText(""));

            try {
                SaidSdk.getInstance().uploadDeviceInfo(SettingsStore.appContext);
            } catch (Exception e) {
                Logger.warn(e.getMessage());
            }

            authCallback.onAuthorized();
        } catch (Throwable t) {
            ErrorReporter.report(t, MessageBuilder.start(ScanStrings.decodeText("")));
        }
    }


}

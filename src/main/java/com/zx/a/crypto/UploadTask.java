/*
 * Task that calls SaidUploadTask.upload with the SettingsStore app id and package name, read when
 * it runs rather than when it is built, and logs any Throwable.
 */
package com.zx.a.crypto;

/**
 * Uploads the app's ID request (server command 3).
 */
public class UploadTask implements Runnable {
    @Override
    public void run() {
        try {
            SaidUploadTask.upload(SettingsStore.appId, SettingsStore.packageName);
        } catch (Throwable t) {
            Logger.error(t);
        }
    }
}

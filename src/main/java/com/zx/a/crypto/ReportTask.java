/*
 * Runs the device report on an executor thread and logs any failure instead of letting it end the
 * thread.
 */
package com.zx.a.crypto;

/**
 * Reports the app and device information (server command 1).
 */
public class ReportTask implements Runnable {
    @Override
    public void run() {
        try {
            DeviceInfoReporter.syncConfig();
        } catch (Throwable t) {
            Logger.error(t);
        }
    }
}

/*
 * Runnable that resets SettingsStore.stage to 0 and schedules the config loader with argument 0;
 * any failure is reported, not thrown.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

public class StartTask implements Runnable {

    public StartTask(SaidSdk sdk) {
    }

    @Override
    public void run() {
        try {
            SettingsStore.stage = 0;
            AppComponents.Holder.instance.configLoader.schedule(0);
        } catch (Throwable t) {
            ErrorReporter.report(t, MessageBuilder.create(ScanStrings.decodeText("")));
        }
    }
}

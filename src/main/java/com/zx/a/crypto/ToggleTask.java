/*
 * Holds a boolean and, when run, sets the secure database mode to 1 for true or 0 for false. Any
 * error is reported rather than thrown, and the sdk argument is ignored.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

public class ToggleTask implements Runnable {
    public final boolean enabled;

    public ToggleTask(SaidSdk sdk, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            AppComponents.Holder.instance.secureDb.setMode(enabled ? 1 : 0);
        } catch (Throwable e) {
            ErrorReporter.report(e, MessageBuilder.build(ScanStrings.decodeText("")));
        }
    }
}

/*
 * Stores an enabled flag as 1 or 0 in SettingsStore.updateStat and in a database record, skipping
 * the write when the value is unchanged; errors are reported, not thrown.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

public class StateUpdateTask implements Runnable {

    public final boolean enabled;

    public StateUpdateTask(SaidSdk sdk, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            // 更新状态
            SecureDatabaseHelper dbApi = AppComponents.Holder.INSTANCE.dbApi;
            int state = enabled ? 1 : 0;
            // For example, enabled true with updateStat already 1 writes nothing.
            if (state != SettingsStore.updateStat) {
                SettingsStore.updateStat = state;
                dbApi.insertRecord(20, String.valueOf(SettingsStore.updateStat), false);
            }
        }
        catch (Throwable e) {
            ErrorReporter.report(e, MessageBuilder.build(ScanStrings.decodeText("")));
        }
    }

}

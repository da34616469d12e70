/*
 * Runs StatsManager.refresh as a task and logs any throwable, so a failed refresh does not escape
 * to the thread or executor running it.
 */
package com.zx.a.crypto;

public class ConfigRunnable implements Runnable {
    public final StatsManager statsManager;

    public ConfigRunnable(StatsManager statsManager) {
        this.statsManager = statsManager;
    }

    @Override
    public void run() {
        try {
            statsManager.refresh();
        } catch (Throwable t) {
            Logger.error(t);
        }
    }
}

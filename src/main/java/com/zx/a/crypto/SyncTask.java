/*
 * Runs ConfigSyncer.sync as a task and logs anything it throws, Errors included, so the thread
 * running it goes on.
 */
package com.zx.a.crypto;

/**
 * Syncs the SDK's settings (server command 4).
 */
public class SyncTask implements Runnable {
    @Override
    public void run() {
        try {
            ConfigSyncer.sync();
        } catch (Throwable t) {
            Logger.error(t);
        }
    }
}

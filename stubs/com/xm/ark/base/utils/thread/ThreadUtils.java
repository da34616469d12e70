/* Stand-in for the ad SDK's worker thread: one background thread runs the tasks in turn. */
package com.xm.ark.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sdk-worker");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtils() {
    }

    public static void runInGlobalWorkThread(Runnable task) {
        WORKER.execute(task);
    }
}

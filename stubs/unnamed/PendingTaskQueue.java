package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for the ad SDK's queue of tasks waiting for the start; a flush runs them. */
public final class PendingTaskQueue {
    private static final PendingTaskQueue INSTANCE = new PendingTaskQueue();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static PendingTaskQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void flush() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}

/* Stand-in for the ad SDK's queue of tasks waiting for its start (none wait here). */
package unnamed;

public final class PendingTaskQueue {
    private static final PendingTaskQueue INSTANCE = new PendingTaskQueue();

    public static PendingTaskQueue getInstance() {
        return INSTANCE;
    }

    public void flush() {
    }
}

/* Stand-in for the ad SDK's background start work (none without an ad server). */
package unnamed;

public final class WorkerInitTask {
    private WorkerInitTask() {
    }

    public static void run() {
    }
}

/* Stand-in for the ad SDK's work after its start (none without an ad server). */
package unnamed;

public final class PostInitTask {
    private static final PostInitTask INSTANCE = new PostInitTask();

    public static PostInitTask getInstance() {
        return INSTANCE;
    }

    public void run() {
    }
}

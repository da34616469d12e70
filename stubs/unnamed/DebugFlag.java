/* Stand-in for the ad SDK's debug flag. */
package unnamed;

public final class DebugFlag {
    public static boolean enabled;

    private DebugFlag() {
    }
}

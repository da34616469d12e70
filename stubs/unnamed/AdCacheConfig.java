/* Stand-in for the ad SDK's cache settings (the stand-in ads are never cached for long). */
package unnamed;

public final class AdCacheConfig {
    private static final AdCacheConfig INSTANCE = new AdCacheConfig();

    public static AdCacheConfig getInstance() {
        return INSTANCE;
    }

    public void setMaxCacheMinute(int minutes) {
    }
}

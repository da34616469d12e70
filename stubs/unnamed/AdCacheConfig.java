package unnamed;

/** Stand-in for the ad SDK's cache settings: how many minutes a loaded ad may wait. */
public final class AdCacheConfig {
    private static final AdCacheConfig INSTANCE = new AdCacheConfig();
    private int maxCacheMinute;

    public static AdCacheConfig getInstance() {
        return INSTANCE;
    }

    public void setMaxCacheMinute(int minutes) {
        maxCacheMinute = minutes;
    }

    public int getMaxCacheMinute() {
        return maxCacheMinute;
    }
}

package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's channel reader: no channel is written into this build. */
public final class ChannelReader {
    private ChannelReader() {
    }

    public static String read(Context context) {
        return null;
    }
}

/* Stand-in for the ad SDK's channel reader: no channel is written into this build. */
package unnamed;

import android.content.Context;

public final class ChannelReader {
    private ChannelReader() {
    }

    public static String read(Context context) {
        return null;
    }
}

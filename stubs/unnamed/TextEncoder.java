/* Stand-in for the ad SDK's text encoder. */
package unnamed;

import com.xm.ark.encode.EncodeUtils;

public final class TextEncoder {
    private TextEncoder() {
    }

    public static String encode(String input) {
        return EncodeUtils.encode(input);
    }
}

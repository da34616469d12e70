/* Stand-in for the ad SDK's start of its extensions (none are linked). */
package unnamed;

import android.app.Application;

public final class ExtensionInitializer {
    private ExtensionInitializer() {
    }

    public static void init(Application application) {
    }
}

/* Stand-in for the ad SDK's local start task (no ad server to report the start to). */
package unnamed;

import android.content.Context;

public class LocalStartTask {
    public void start(Context context) {
    }
}

/* Stand-in for the ad SDK's optional module type, loaded by class name. */
package unnamed;

import android.app.Application;

public interface OptionalModule {
    void init(Application application);
}

package unnamed;

import android.app.Application;

/** Stand-in for the ad SDK's optional module type, loaded by class name. */
public interface OptionalModule {
    void init(Application application);
}

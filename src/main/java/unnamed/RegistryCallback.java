/*
 * Counts started activities to work out foreground and background, and forwards every activity's
 * create and destroy to ModuleRegistry's listeners. Lifecycle callbacks arrive on the main thread,
 * so the fields are used without locking.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reads the Application's activity lifecycle for {@link ModuleRegistry}: the first activity started
 * brings the app to the foreground, the last one stopped sends it to the background (not when it
 * only stops to be recreated for a configuration change).
 */
public class RegistryCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities started minus activities stopped, counting only calls made after registration.
     */
    private int startedCount;
    /**
     * Set by the last stop and cleared by the next start; true means the stopped activity is being
     * recreated.
     */
    private boolean changingConfigurations;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every creation, recreations included, reaches each listener.
        for (ModuleRegistry.AppStateListener listener : ModuleRegistry.getListeners()) {
            listener.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // On rotation A stops with the flag set and the count drops from 1 to 0 with no event; the
        // new A starts, 0 to 1, and the flag is still set, so no foreground event fires.
        if (++startedCount == 1 && !changingConfigurations) {
            for (ModuleRegistry.AppStateListener listener : ModuleRegistry.getListeners()) {
                listener.onEnterForeground(activity);
            }
        }
        // Cleared on every start, so a later real first start reports foreground.
        changingConfigurations = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        // Going from A to B: B starts (2) and A stops (1), so no event fires; pressing Home stops
        // B (0) and fires background.
        if (--startedCount == 0 && !changingConfigurations) {
            for (ModuleRegistry.AppStateListener listener : ModuleRegistry.getListeners()) {
                listener.onEnterBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ModuleRegistry.AppStateListener listener : ModuleRegistry.getListeners()) {
            listener.onActivityDestroyed(activity);
        }
    }
}

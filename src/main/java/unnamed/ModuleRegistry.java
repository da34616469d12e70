/*
 * Static registry: AppStateListener instances go into a list that RegistryCallback walks on each
 * lifecycle event it receives.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered modules when the app goes to the background or comes back, and when its
 * activities are created or destroyed. init keeps the Application; registering a
 * {@link RegistryCallback} hooks its activity lifecycle up to the listeners.
 */
public final class ModuleRegistry {

    public interface AppStateListener {
        void onEnterBackground(Activity activity);

        void onEnterForeground(Activity activity);

        void onActivityCreated(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    /**
     * Copy-on-write, so a listener added during a dispatch neither breaks the loop nor joins it; a
     * listener added twice is called twice.
     */
    private static final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    private static Application application;

    private ModuleRegistry() {
    }

    public static void init(Application app) {
        // Must run before register(RegistryCallback), which uses application and throws while it
        // is null.
        application = app;
    }

    public static void register(AppStateListener listener) {
        listeners.add(listener);
    }

    /**
     * Each registered callback dispatches on its own, so registering two sends every event twice.
     */
    public static void register(RegistryCallback callback) {
        application.registerActivityLifecycleCallbacks(callback);
    }

    static List<AppStateListener> getListeners() {
        // The live list, not a copy.
        return listeners;
    }
}

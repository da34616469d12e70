/*
 * Entry point of the SDK. init() flips an atomic flag once and queues a background load of stored
 * settings, followed by starting the module host. Every public call wraps its arguments in a task
 * and queues it on the single-thread task executor, which runs tasks one at a time in submission
 * order, so tasks queued after init run after its load. getService() gates the module host on the
 * permission manager's state, and getInstance() refuses the singleton until init has been called.
 */
package com.zx.a.crypto;

import android.app.Activity;
import android.content.Context;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;
import com.zx.sdk.api.Callback;
import com.zx.sdk.api.PermissionCallback;
import com.zx.sdk.api.SAIDCallback;
import com.zx.sdk.api.ZXIDChangedListener;
import com.zx.sdk.api.ZXIDListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class SaidSdk {

    /**
     * Set before the load runs and cleared again if loading or queueing fails, so a later init()
     * can retry.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class InstanceHolder {
        public static final SaidSdk instance = new SaidSdk();
    }

    public static ModuleHost getService() {
        PermissionManager manager = PermissionManager.Holder.instance;
        // Throws while permission is still to be requested or has been refused; only a granted
        // state yields the host.
        if (manager.needsRequest()) {
            throw new RuntimeException(ScanStrings.decodeText(""));
        } else if (manager.isGranted()) {
            return ModuleHost.Holder.instance;
        } else {
            throw new RuntimeException(ScanStrings.decodeText(""));
        }
    }

    @Java2C.Method2C
    native public String a(String appId, String requestId) throws Throwable;

    public static final SaidSdk getInstance() {
        // Checks only that init() was called, not that its background load has finished.
        if (!initialized.get()) {
            throw new IllegalStateException(ScanStrings.decodeText(""));
        }

        return InstanceHolder.instance;
    }

    public static void init(final Context context) {
        try {
            // getAndSet makes repeated or concurrent calls queue the load at most once.
            if (!initialized.getAndSet(true)) {
                ThreadPools.SingletonHolder.instance.taskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SettingsStore.loadFromDatabase(context);
                        } catch (Throwable e) {
                            ErrorReporter.report(e, MessageBuilder.create(ScanStrings.decodeText("")));
                            // Clearing the flag lets init() run again, and returning skips
                            // starting the module after a failed load.
                            initialized.set(false);
                            return;
                        }

                        try {
                            // A failure here, such as permission not yet granted, is swallowed and
                            // the flag stays set.
                            ModuleHost mhost = getService();
                            mhost.startModule();
                        } catch (Throwable ignored) {
                        }
                    }
                });
            }
        } catch (Throwable t) {
            initialized.set(false);
            Logger.error(ScanStrings.decodeText("") + t);
        }
    }

    // The public calls: each runs its task after init's, on the SDK's thread.

    public void queryId(String id, ZXIDListener listener) {
        execute(new IdQueryTask(this, id, listener));
    }

    public void load(String key, Callback callback) {
        execute(new CallbackLoadTask(this, key, callback));
    }

    public void refresh(String key, Callback callback) {
        execute(new CallbackRefreshTask(this, key, callback));
    }

    public void requestSaid(String deviceId, String oaid, String ssaid, String requestId, String udid, String appId,
                            SAIDCallback callback) {
        execute(new SaidTask(this, deviceId, oaid, ssaid, requestId, udid, appId, callback));
    }

    public void addIdChangedListener(String key, ZXIDChangedListener listener) {
        execute(new IdListenerRegistrar(this, key, listener));
    }

    public void requestPermission(Activity activity, PermissionCallback callback) {
        execute(new PermissionRequestTask(this, callback, activity));
    }

    public void authorize(PermissionCallback callback) {
        execute(new AuthorizeTask(this, callback));
    }

    public void start() {
        execute(new StartTask(this));
    }

    public void setUpdateEnabled(boolean enabled) {
        execute(new StateUpdateTask(this, enabled));
    }

    public void setEnabled(boolean enabled) {
        execute(new ToggleTask(this, enabled));
    }

    /**
     * Sends the app's and the device's information to the server (on authorisation).
     */
    public void uploadDeviceInfo(Context context) throws Exception {
        DeviceInfoReporter.syncConfig();
    }

    /**
     * All tasks share one worker thread and an unbounded queue, so they never run concurrently.
     */
    public static void execute(Runnable task) {
        ThreadPools.SingletonHolder.instance.taskExecutor.execute(task);
    }
}

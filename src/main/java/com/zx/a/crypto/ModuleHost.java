/*
 * Serves the SDK's ID calls once the user has authorised it. startModule queues the start-up and
 * session tasks on the shared executor. Each query asks SaidSdk for a JSON answer and routes it
 * through idCallback, after first storing the waiting listeners under the key so the handler can
 * find them. refresh also hands copies of the key's change listeners to changeCallback.
 */
package com.zx.a.crypto;

import com.zx.module.base.Listener;
import com.zx.sdk.api.Callback;
import com.zx.sdk.api.SAIDCallback;
import com.zx.sdk.api.ZXIDChangedListener;
import com.zx.sdk.api.ZXIDListener;

import java.util.LinkedList;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;

/**
 * The SDK's service once the user has authorised it: starts the module and answers the ID calls.
 * The IDs come from the native {@link SaidSdk#a(String, String)}; its answer goes through the response handlers.
 */
public class ModuleHost implements Listener {

    public static final class Holder {
        /**
         * Created once, on first use of the holder class.
         */
        public static final ModuleHost instance = new ModuleHost();
    }

    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public final IdCallback idCallback = new IdCallback();
    public final IdChangeCallback changeCallback = new IdChangeCallback();

    public void startModule() {
        SessionState session = new SessionState();
        session.listener = new SessionResetListener(session, this);
        // Both tasks get the same SessionState; InitTask is queued before SessionStartTask.
        ThreadPoolExecutor executor = ThreadPools.SingletonHolder.instance.taskExecutor;
        executor.execute(new InitTask(session, SettingsStore.appContext));
        executor.execute(new SessionStartTask(session));
    }

    public void queryId(String id, ZXIDListener listener) throws Throwable {
        // Runs synchronously on the caller's thread and lets anything the native call throws pass
        // out.
        deliver(id, listener, SaidSdk.InstanceHolder.instance.a(SettingsStore.appId, id));
    }

    public void load(String key, Callback callback) throws Throwable {
        // Same as queryId; the Callback is passed where a ZXIDListener is expected.
        queryId(key, callback);
    }

    public void refresh(String key, Callback callback) throws Throwable {
        String response = SaidSdk.InstanceHolder.instance.a(SettingsStore.appId, key);
        deliver(key, callback, response);
        LinkedList<ZXIDChangedListener> listeners = listenerRegistry.listeners.get(key);
        if (listeners != null) {
            // A copy is handed over, so later changes to the registry's list do not affect this
            // delivery.
            changeCallback.pendingListeners.put(key, new LinkedList<>(listeners));
            changeCallback.handleResponse(response);
        }
    }

    public void requestSaid(String imei, String oaid, String androidId, String gaid, String udid, String appId,
                            SAIDCallback callback) throws Throwable {
        // The five IDs are kept as one JSON array string in SettingsStore.deviceInfo before the
        // native call.
        SettingsStore.deviceInfo = new JSONArray().put(imei).put(oaid).put(androidId).put(gaid).put(udid).toString();
        callback.onSuccess(SaidSdk.InstanceHolder.instance.a(appId, gaid));
    }

    public void deliver(String key, ZXIDListener listener, String response) {
        LinkedList<ZXIDListener> listeners = new LinkedList<>();
        listeners.add(listener);
        // put replaces any list already pending under the same key, so only the latest listener
        // for a key is waiting.
        idCallback.pendingListeners.put(key, listeners);
        idCallback.handleResponse(response);
    }

    @Override
    public void onMessage(String type, String message) {
        Logger.info(type + message);
    }
}

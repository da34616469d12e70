/*
 * Adds a ZXIDChangedListener to the shared listener registry under an ID key, as a Runnable so the
 * addition can be scheduled. An empty key registers nothing, and failures are reported rather than
 * thrown.
 */
package com.zx.a.crypto;

import android.text.TextUtils;

import com.quavafen.scan.ScanStrings;
import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;

public class IdListenerRegistrar implements Runnable {

    public final String idKey;
    public final ZXIDChangedListener listener;

    public IdListenerRegistrar(SaidSdk sdk, String idKey, ZXIDChangedListener listener) {
        this.idKey = idKey;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // 注册回调监听
            ModuleHost service = SaidSdk.getService();
            ListenerRegistry registry = service.listenerRegistry;
            if (!TextUtils.isEmpty(idKey)) {
                LinkedList<ZXIDChangedListener> list = registry.listeners.get(idKey);
                // The first listener for a key creates its list and later ones are appended; the
                // same listener added twice is kept twice.
                if (list == null) {
                    list = new LinkedList<>();
                }
                list.add(listener);
                registry.listeners.put(idKey, list);
            }
        }
        catch (Throwable e) {
            ErrorReporter.report(e, MessageBuilder.build(ScanStrings.decodeText("")));
        }
    }

}

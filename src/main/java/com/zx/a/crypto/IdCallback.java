package com.zx.a.crypto;

import com.zx.sdk.api.ZXIDListener;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.quavafen.scan.ScanStrings;

public class IdCallback extends ResponseHandler {
    public final ConcurrentHashMap<String, LinkedList<ZXIDListener>> pendingListeners = new ConcurrentHashMap<>();

    @Override
    public void handleResponse(String responseBody) {
        try {
            JSONObject jSONObject = new JSONObject(responseBody);
            int i = jSONObject.getInt(ScanStrings.decodeText(""));
            String optString = jSONObject.optString(ScanStrings.decodeText(""));
            for (String str : ((AbstractMap<String, LinkedList<ZXIDListener>>) this.pendingListeners).keySet()) {
                Iterator<ZXIDListener> it = this.pendingListeners.get(str).iterator();
                while (it.hasNext()) {
                    ZXIDListener next = it.next();
                    if (i == 0) {
                        next.onSuccess(buildResult(str, jSONObject.getString(ScanStrings.decodeText(""))));
                    } else {
                        next.onFailed(i, optString);
                    }
                }
                this.pendingListeners.remove(str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An answer that can't be read still ends each wait, as a failed task does.
            for (String str : this.pendingListeners.keySet()) {
                for (ZXIDListener listener : this.pendingListeners.remove(str)) {
                    listener.onFailed(10000, e.getMessage());
                }
            }
        }
    }
}

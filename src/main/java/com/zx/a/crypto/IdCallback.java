package com.zx.a.crypto;

import com.zx.sdk.api.ZXIDListener;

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
            JSONObject answer = new JSONObject(responseBody);
            int code = answer.getInt(ScanStrings.decodeText(""));
            String message = answer.optString(ScanStrings.decodeText(""));
            for (String key : this.pendingListeners.keySet()) {
                Iterator<ZXIDListener> it = this.pendingListeners.get(key).iterator();
                while (it.hasNext()) {
                    ZXIDListener listener = it.next();
                    if (code == 0) {
                        listener.onSuccess(buildResult(key, answer.getString(ScanStrings.decodeText(""))));
                    } else {
                        listener.onFailed(code, message);
                    }
                }
                this.pendingListeners.remove(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An answer that can't be read still ends each wait, as a failed task does.
            for (String key : this.pendingListeners.keySet()) {
                for (ZXIDListener listener : this.pendingListeners.remove(key)) {
                    listener.onFailed(10000, e.getMessage());
                }
            }
        }
    }
}

package com.zx.a.crypto;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.quavafen.scan.ScanStrings;

public class IdChangeCallback extends ResponseHandler {
    public final ConcurrentHashMap<String, LinkedList<ZXIDChangedListener>> pendingListeners = new ConcurrentHashMap<>();

    @Override
    public void handleResponse(String responseBody) {
        try {
            JSONObject answer = new JSONObject(responseBody);
            int code = answer.getInt(ScanStrings.decodeText(""));
            for (String key : this.pendingListeners.keySet()) {
                Iterator<ZXIDChangedListener> it = this.pendingListeners.get(key).iterator();
                while (it.hasNext()) {
                    ZXIDChangedListener listener = it.next();
                    if (code == 0) {
                        listener.onChange(buildResult(key, answer.getString(ScanStrings.decodeText(""))));
                    }
                }
                this.pendingListeners.remove(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

package com.zx.a.crypto;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.AbstractMap;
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
            JSONObject jSONObject = new JSONObject(responseBody);
            int i = jSONObject.getInt(ScanStrings.decodeText(""));
            for (String str : ((AbstractMap<String, LinkedList<ZXIDChangedListener>>) this.pendingListeners).keySet()) {
                Iterator<ZXIDChangedListener> it = this.pendingListeners.get(str).iterator();
                while (it.hasNext()) {
                    ZXIDChangedListener next = it.next();
                    if (i == 0) {
                        next.onChange(buildResult(str, jSONObject.getString(ScanStrings.decodeText(""))));
                    }
                }
                this.pendingListeners.remove(str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

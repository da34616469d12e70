/*
 * Stand-in for the ad SDK's server helpers. The SDK's server is not rebuilt, so its host is
 * empty; the request head carries the product, channel and device of this app.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.xm.ark.adcore.core.AdSdkEntry;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetSeverUtils {
    private NetSeverUtils() {
    }

    public static String getHost2() {
        return "";
    }

    public static JSONObject getPheadJson(Context context) {
        JSONObject head = new JSONObject();
        try {
            head.put("prdid", AdSdkEntry.getProductId());
            head.put("channel", AdSdkEntry.resolveChannel(context));
            head.put("deviceid", AdSdkEntry.resolveDeviceId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return head;
    }
}

/*
 * Sets query parameters on a URL string. Keys already present have their value rewritten in place
 * by a regex, and the rest are appended through Uri.Builder.
 */
package com.xm.ark.adcore.utils.common;

import android.net.Uri;
import android.text.TextUtils;

import com.quavafen.scan.ScanStrings;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtils {
    /**
     * 给传入的url添加参数，如果key已存在就替换值
     */
    public static String appendParams(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        Map<String, String> mapToAdd = new HashMap<>();
        // 尝试去替换url中已存在的key
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // Presence is checked against the URL as first parsed, not as rewritten by earlier
            // replacements.
            if (uri.getQueryParameter(key) == null) {//key不存在
                mapToAdd.put(key, entry.getValue());
            } else {//key存在就替换掉
                url = replaceParam(url, key, entry.getValue());
            }
        }

        if (mapToAdd.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // HashMap iteration order decides the order of the appended parameters.
            for (Map.Entry<String, String> entry : mapToAdd.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            url = builder.toString();
        }

        return url;
    }

    private static String replaceParam(String url, String key, String newVal) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            String rex = key + ScanStrings.decodeText("");
            // The key goes into the pattern unescaped, so regex metacharacters in it change what
            // matches. Only the new value is URI-encoded.
            return url.replaceAll(ScanStrings.decodeText("") + rex, key + ScanStrings.decodeText("") + Uri.encode(newVal));
        } else {
            return url;
        }
    }
}

/*
 * Builds the JSON answer that callers get in place of a server answer when a request fails.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorUtils {

    /**
     * @return the answer JSON of a failure, with the code and message keys that ResponseHandler reads
     */
    public static String format(int code, String message) {
        try {
            return new JSONObject().put(ScanStrings.decodeText(""), code)
                    .put(ScanStrings.decodeText(""), message).toString();
        } catch (JSONException e) {
            // Falls back to an empty string, so the result is never null.
            return "";
        }
    }
}

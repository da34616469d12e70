/* Stand-in for the ad SDK's check of a signed request head (no server to agree with). */
package com.xm.ark.base.net;

import org.json.JSONObject;

public final class SecureVerifier {
    private SecureVerifier() {
    }

    public static void SecureVerifyAdHead(JSONObject head) {
    }
}

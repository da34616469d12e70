/*
 * Captures the platform's default hostname verifier when the class loads; later changes to the
 * default are not seen here.
 */
package com.zx.a.crypto;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class DefaultHostnameVerifier {
    public static final HostnameVerifier INSTANCE = HttpsURLConnection.getDefaultHostnameVerifier();
}

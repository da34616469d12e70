/*
 * One step of the HTTP call pipeline; a step may answer the request itself.
 */
package com.zx.a.crypto;

import java.io.IOException;

public interface Interceptor {

    Response intercept(Chain chain) throws IOException;

    interface Chain {
    }
}

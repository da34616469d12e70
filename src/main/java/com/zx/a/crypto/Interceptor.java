package com.zx.a.crypto;

import java.io.IOException;

public interface Interceptor {

    Response2 intercept(Chain chain) throws IOException;

    interface Chain {
    }
}

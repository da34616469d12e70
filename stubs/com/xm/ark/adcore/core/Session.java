package com.xm.ark.adcore.core;

import android.content.Context;

/** Stand-in for the ad SDK's session: the context and the processor it was made for. */
public class Session {
    private final Context context;
    private final SessionProcessor processor;

    public Session(Context context, SessionProcessor processor) {
        this.context = context;
        this.processor = processor;
    }
}

package com.xm.ark.content;

import android.app.Application;

import com.xm.ark.content.base.ContentParams;

/** Stand-in for the ad SDK's content module (no content server): keeps its parameters. */
public final class ContentSdk {
    private static Application application;
    private static ContentParams params;

    private ContentSdk() {
    }

    public static void init(Application app, ContentParams contentParams) {
        application = app;
        params = contentParams;
    }

    public static ContentParams getParams() {
        return params;
    }
}

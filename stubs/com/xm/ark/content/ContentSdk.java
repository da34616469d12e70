/* Stand-in for the ad SDK's content module (no content server: nothing starts). */
package com.xm.ark.content;

import android.app.Application;

import com.xm.ark.content.base.ContentParams;

public final class ContentSdk {
    private ContentSdk() {
    }

    public static void init(Application app, ContentParams contentParams) {
    }
}

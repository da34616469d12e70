/* Stand-in for the ad SDK's session (no ad server to hold one open). */
package com.xm.ark.adcore.core;

import android.content.Context;

public class Session {
    public Session(Context context, SessionProcessor processor) {
    }
}

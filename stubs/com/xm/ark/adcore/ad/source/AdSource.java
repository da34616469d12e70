package com.xm.ark.adcore.ad.source;

import android.app.Activity;

/** Stand-in for the ad SDK's ad network source. */
public abstract class AdSource {
    public void initWhenActivityStart(Activity activity) {
    }
}

/* Stand-in for the ad SDK's ad network source. */
package com.xm.ark.adcore.ad.source;

import android.app.Activity;

public abstract class AdSource {
    public void initWhenActivityStart(Activity activity) {
    }
}

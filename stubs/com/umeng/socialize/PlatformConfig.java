// Stand-in for Umeng's PlatformConfig (com.umeng.socialize), part of the stand-in for Umeng's share
// and login SDK: the app keys of the platforms; the app registers none, so each key is empty.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformConfig {

    public static class Platform {
        public final String appid = "";
    }

    public static Platform getPlatform(SHARE_MEDIA platform) {
        return new Platform();
    }
}

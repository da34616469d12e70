// Stand-in for Umeng's Config (com.umeng.socialize), part of the stand-in for Umeng's share and login
// SDK: its share settings.
package com.umeng.socialize;

public class Config {

    /** Whether a shared mini program card opens the mini program's preview build. */
    public static boolean miniPreView;

    public static void setMiniPreView() {
        miniPreView = true;
    }
}

// Stand-in for Umeng's UMShareAPI (com.umeng.socialize), part of the stand-in for Umeng's share and
// login SDK, which no registry serves. It asks the PackageManager whether a platform's app is
// installed; the platforms' own SDKs are not in this build, so a login fails through its listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        // Each call makes a new instance in this stub, unlike Umeng's UMShareAPI, which hands back
        // one shared instance.
        return new UMShareAPI();
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(packageOf(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Logs in with the platform's app to read the user's profile: fails through the listener. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, unavailable(activity, platform));
    }

    /** Forgets the platform's login; this stand-in holds none, so it is done at once. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null);
    }

    static Throwable unavailable(Activity activity, SHARE_MEDIA platform) {
        boolean installed = get(activity).isInstall(activity, platform);
        return new IllegalStateException(platform + (installed
                ? ": the platform's SDK is not in this build" : ": the platform's app is not installed"));
    }

    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.tencent.mm";
        }
    }
}

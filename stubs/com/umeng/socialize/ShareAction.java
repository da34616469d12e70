// Stand-in for Umeng's ShareAction (com.umeng.socialize), part of the stand-in for Umeng's share and
// login SDK: the platforms' own SDKs are not in this build, so a share fails through its listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The text here, and the media in withMedia, are dropped in this stub, unlike Umeng's
     * ShareAction, which carries them into the share.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, UMShareAPI.unavailable(activity, platform));
        }
    }
}

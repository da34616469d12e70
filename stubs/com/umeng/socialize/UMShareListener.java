// Stand-in for Umeng's UMShareListener (com.umeng.socialize), part of the stand-in for Umeng's share
// and login SDK: what a share reports back.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable error);

    void onCancel(SHARE_MEDIA platform);
}

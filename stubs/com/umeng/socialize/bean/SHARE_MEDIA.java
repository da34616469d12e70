// Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize.bean), part of the stand-in for Umeng's share
// and login SDK, which no registry serves: the platforms the app shares to and logs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}

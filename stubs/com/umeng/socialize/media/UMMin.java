// Stand-in for Umeng's UMMin (com.umeng.socialize.media), part of the stand-in for Umeng's share and
// login SDK: a WeChat mini program card to share; url opens where the mini program cannot.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

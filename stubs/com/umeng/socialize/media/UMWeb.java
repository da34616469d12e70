// Stand-in for Umeng's UMWeb (com.umeng.socialize.media), part of the stand-in for Umeng's share and
// login SDK: a web link to share as a card.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        setTitle(title);
        setDescription(description);
        setThumb(thumb);
    }
}

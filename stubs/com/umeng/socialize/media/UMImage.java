// Stand-in for Umeng's UMImage (com.umeng.socialize.media), part of the stand-in for Umeng's share and
// login SDK: an image to share, from a path or URL, a file or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, String pathOrUrl) {
        source = pathOrUrl;
    }

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }
}

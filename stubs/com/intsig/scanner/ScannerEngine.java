// Stand-in for INTSIG's ScannerEngine (com.intsig.scanner), a native scanning engine that no registry
// serves. Its licence init refuses every key; the image work is done with android.graphics and is
// done only once the engine is licensed, which only a test sets (setLicensedForTest).
package com.intsig.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.atomic.AtomicLong;

public final class ScannerEngine {

    /** The code i(...) answers: the key was refused. */
    public static final int ERROR_LICENSE = -1;
    /** The code enhanceBitmap answers for a bitmap it may not change. */
    public static final int ERROR_BITMAP = -2;

    private static volatile boolean licensed;
    private static final AtomicLong contexts = new AtomicLong();

    private ScannerEngine() {
    }

    /** Licence init with the app's key: refuses every key. */
    public static int i(Context context, String key) {
        return ERROR_LICENSE;
    }

    /** For tests only: whether the engine counts as licensed. */
    @VisibleForTesting
    public static void setLicensedForTest(boolean value) {
        licensed = value;
    }

    /** A new engine context for the calling thread, or 0 while the engine is not licensed. */
    public static long initThreadContext() {
        return licensed ? contexts.incrementAndGet() : 0;
    }

    /** Whether the engine can work on the image file at path: licensed, a context, a readable image. */
    public static boolean o(long context, String path) {
        if (!licensed || context == 0 || path == null) {
            return false;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth > 0 && bounds.outHeight > 0;
    }

    /**
     * Enhances a mutable bitmap in place for every mode: each colour channel is stretched so that
     * its darkest value becomes 0 and its brightest 255. Answers 0, ERROR_LICENSE or ERROR_BITMAP.
     */
    public static int enhanceBitmap(long context, Bitmap bitmap, int mode) {
        if (!licensed || context == 0) {
            return ERROR_LICENSE;
        }
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
            return ERROR_BITMAP;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] min = {255, 255, 255};
        int[] max = {0, 0, 0};
        for (int pixel : pixels) {
            for (int c = 0; c < 3; c++) {
                int value = (pixel >> (16 - 8 * c)) & 0xff;
                min[c] = Math.min(min[c], value);
                max[c] = Math.max(max[c], value);
            }
        }
        for (int p = 0; p < pixels.length; p++) {
            int pixel = pixels[p] & 0xff000000;
            for (int c = 0; c < 3; c++) {
                int shift = 16 - 8 * c;
                int value = (pixels[p] >> shift) & 0xff;
                if (max[c] > min[c]) {
                    value = (value - min[c]) * 255 / (max[c] - min[c]);
                }
                pixel |= value << shift;
            }
            pixels[p] = pixel;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return 0;
    }
}

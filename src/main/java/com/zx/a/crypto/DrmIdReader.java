/*
 * Reads one byte-array property from a MediaDrm instance, encodes it as Base64 without line
 * breaks, and passes the text to the callback. It implements Runnable so the read can be handed to
 * a thread or executor.
 */
package com.zx.a.crypto;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Base64;

import com.quavafen.scan.ScanStrings;
import com.zx.module.base.Callback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DrmIdReader implements Runnable {
    public final Callback callback;

    public DrmIdReader(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any failure, including an unsupported scheme, leaves drmId empty. The finally block
        // still reports it, so the callback runs once whether or not the read worked.
        String drmId = "";
        MediaDrm drm = null;
        try {
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            drm = new MediaDrm(uuid);
            byte[] bytes = drm.getPropertyByteArray(ScanStrings.decodeText(""));
            drmId = new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        }
        catch (Throwable e) {
            Logger.error(e);
        }
        finally {
            try {
                // close() exists only from API 28; older releases free the DRM resources with
                // release().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (drm != null) {
                        drm.close();
                    }
                }
                else {
                    if (drm != null) {
                        drm.release();
                    }
                }
                callback.callback(drmId);
            }
            catch (Throwable ignored) {
            }
        }
    }

}

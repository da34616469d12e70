/* Stand-in for the ad SDK's signature check: the MD5 of the app's signing certificate. */
package com.xm.ark.adcore.utils.ap;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.xm.ark.base.utils.device.Md5Utils;

public final class SignatureCheckUtil {
    private SignatureCheckUtil() {
    }

    public static boolean check(Context context, String inputSign) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0 || inputSign == null) {
                return false;
            }
            return inputSign.equalsIgnoreCase(Md5Utils.MD5Encode(signatures[0].toByteArray()));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Reads the signing certificates of an installed package; a missing package throws
 * NameNotFoundException.
 */
package com.zx.a.crypto;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureUtils {

    public static Signature[] getSignatures(String packageName) throws PackageManager.NameNotFoundException {
        return PackageHelper.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}

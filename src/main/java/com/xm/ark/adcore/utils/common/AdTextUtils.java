/*
 * Produces user-facing ad text. mapRewardCode turns a numeric code into one of five fixed texts by
 * range, and the replace methods put the app name and the reward unit in place of placeholders in
 * strings or in a TextView. getRewardUnit resolves the reward unit from the SDK's scene params or
 * product id and keeps it in a static cache, and the app name is likewise looked up lazily and
 * kept in a static field.
 */
package com.xm.ark.adcore.utils.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.quavafen.scan.ScanStrings;
import com.xm.ark.adcore.core.AdSdkEntry;
import com.xm.ark.base.utils.device.AppUtils;

public class AdTextUtils {
    private static String appName;
    public static final String unitPlaceholder = ScanStrings.decodeText("");
    public static final String appNamePlaceholder = ScanStrings.decodeText("");
    public static String rewardUnitCache;

    public static String textFor15100 = ScanStrings.decodeText("");
    public static String textFor14000= ScanStrings.decodeText("");
    public static String textFor15000 = ScanStrings.decodeText("");
    public static String textFor1499 = ScanStrings.decodeText("");
    public static String textFor17400 = ScanStrings.decodeText("");

    public static String mapRewardCode(String code) {
        if (!StringUtils.isTrimEmpty(code)) {
            try {
                int codeNumber = Integer.parseInt(code);
                // The ranges do not overlap, so their order does not matter. "15050" misses the
                // first three and maps to textFor15000, while "14600" or "2000" matches none and
                // is returned unchanged. A non-numeric code throws inside parseInt, is logged, and
                // is also returned as given.
                if (14000 <= codeNumber && codeNumber <= 14499) {
                    code = textFor14000;
                }else if (15100 <= codeNumber && codeNumber <= 15999) {
                    code = textFor15100;
                } else if (-1 <= codeNumber && codeNumber <= 1499) {
                    code = textFor1499;
                }else if (15000<=codeNumber&&codeNumber<=15099){
                    code=textFor15000;
                }else if (17400<=codeNumber&&codeNumber<=17499){
                    code=textFor17400;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    public static String getRewardUnit() {
        // The cache is used only when it is non-empty, so an empty cached value is resolved again
        // on the next call.
        if (!TextUtils.isEmpty(rewardUnitCache)) {
            return rewardUnitCache;
        }

        String rewardUnit;
        String productId = AdSdkEntry.getProductId();
        String defaultUnit = ScanStrings.decodeText("");
        if (AdSdkEntry.getSceneAdParams() != null) {
            rewardUnit = AdSdkEntry.getSceneAdParams().getRewardUnit();
        } else {
            rewardUnit = "";
        }

        // The scene params' own unit comes first, then a unit tied to the product id, then the
        // default.
        if (!TextUtils.isEmpty(rewardUnit)) {
            rewardUnitCache = rewardUnit;
        } else if (ScanStrings.decodeText("").equals(productId)) {
            rewardUnitCache = ScanStrings.decodeText("");
        } else {
            rewardUnitCache = defaultUnit;
        }

        return rewardUnitCache;
    }

    public static boolean isSpecialRange() {
        boolean flag = false;
        try {
            // A null or non-numeric product id raises NumberFormatException, and the result stays
            // false.
            int i = Integer.valueOf(AdSdkEntry.getProductId());
            flag = 14000 <= i && i <= 14499;
        } catch (NumberFormatException ignore) {
        }
        return flag;
    }

    public static String replaceAppName(Context ctx, String origin) {
        if (ctx == null || TextUtils.isEmpty(origin))
            return origin;

        if (TextUtils.isEmpty(appName)) {
            appName = AppUtils.getAppName(ctx, ctx.getPackageName());
        }

        // replaceAll treats the placeholder as a regular expression and the app name as a
        // replacement string, so a '$' or '\' in the name is read as a group reference or an
        // escape.
        return origin.replaceAll(appNamePlaceholder, appName);
    }

    public static String replaceUnitPlaceholder(String origin) {
        if (TextUtils.isEmpty(origin))
            return origin;
        return origin.replaceAll(unitPlaceholder, getRewardUnit());
    }

    public static void replaceUnitInView(TextView tv) {
        if (tv == null)
            return;

        CharSequence originText = tv.getText();
        // Only a plain String text is rewritten. A Spanned or other CharSequence is left as it is.
        if (originText instanceof String) {
            String newString = ((String) originText).replaceAll(unitPlaceholder, getRewardUnit());
            tv.setText(newString);
        }
    }
}

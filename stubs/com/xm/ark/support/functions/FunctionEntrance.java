/*
 * Stand-in for the ad SDK's pages: feedback, agreement and policy open the plain web screen on
 * the SDK's server (not rebuilt, so the page is blank); settings go through AdSdkEntry.
 */
package com.xm.ark.support.functions;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkEntry;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.net.NetSeverUtils;

public final class FunctionEntrance {
    private FunctionEntrance() {
    }

    public static void launchUserFeedBackActivity(Context context) {
        open(context, R.string.sdk_ark_feedback);
    }

    public static void launchAgreementPage(Context context) {
        open(context, R.string.sdk_ark_agreement);
    }

    public static void launchPolicyPage(Context context) {
        open(context, R.string.sdk_ark_policy);
    }

    public static void launchSettingActivity(Context context, Object extra) {
        if (context instanceof Activity) {
            AdSdkEntry.openSettingsPage((Activity) context);
        }
    }

    private static void open(Context context, int title) {
        if (context != null) {
            CommonWebViewActivity.start(context, context.getString(title), NetSeverUtils.getHost2());
        }
    }
}

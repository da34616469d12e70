/* Stand-in for the ad SDK's activation helper (no activation server: never activated). */
package com.xm.ark.deviceActivate;

import android.app.Activity;

import com.xm.ark.privacyAgreement.PrivacyAgreementListener;

public final class DeviceActivateHelper {
    private static final DeviceActivateHelper INSTANCE = new DeviceActivateHelper();

    public static DeviceActivateHelper getInstance() {
        return INSTANCE;
    }

    public void init(boolean isNeedInitOaid, boolean needPrivacyBusiness) {
    }

    public void dispatch(Activity activity) {
    }

    public void finish(Activity activity) {
    }

    public boolean checkPrejudgeNature(PrejudgeNatureBean bean) {
        return false;
    }

    public void requestPrivacyAgreement(Activity activity, PrivacyAgreementListener listener) {
    }

    public boolean isActivated() {
        return false;
    }

    public void reset() {
    }
}

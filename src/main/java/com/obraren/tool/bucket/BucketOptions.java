/*
 * Holds app-wide settings as public fields filled through a fluent Builder. Every setter writes
 * straight into one options object and returns the builder, and build returns that same object,
 * not a copy. Calling build twice, or calling setters after build, therefore changes the object
 * already handed out. Fields never set keep Java defaults: null for strings, classes and the list,
 * false for the flags and 0 for appIcon.
 */
package com.obraren.tool.bucket;

import android.app.Activity;

import java.util.List;

/** The app's settings for the tool modules, made once at start by its Builder and kept by BucketManager. */
public class BucketOptions {

    public String productId;
    /**
     * The booleans and appIcon are primitives, so an unset value cannot be told apart from an
     * explicit false or 0.
     */
    public boolean testServer;
    public String versionCode;
    public String channel;
    public String appName;
    public String appId;
    public String privacyPolicyUrl;
    public String userAgreementUrl;
    public String feedbackUrl;
    public String wxAppId;
    public String wxAppSecret;
    public int appIcon;
    public String adAppId;
    public String adAppKey;
    public String shareAppId;
    public String shareAppKey;
    public String pushAppId;
    public String pushAppKey;
    /**
     * Holds the caller's list itself; later changes to that list show through here, and an unset
     * list stays null.
     */
    public List<Class<? extends Activity>> launchActivities;
    public Class<? extends Activity> mainActivity;
    public Class<? extends Activity> splashActivity;
    public boolean reviewMode;
    public boolean needPrivacyAgreement;
    public String statAppId;
    public String statAppKey;

    public static class Builder {

        /**
         * The one instance that every setter mutates and build returns, so all build calls on a
         * Builder share it.
         */
        private final BucketOptions options = new BucketOptions();

        public Builder setProductId(String productId) {
            options.productId = productId;
            return this;
        }

        public Builder setTestServer(boolean testServer) {
            options.testServer = testServer;
            return this;
        }

        public Builder setVersionCode(String versionCode) {
            options.versionCode = versionCode;
            return this;
        }

        public Builder setChannel(String channel) {
            options.channel = channel;
            return this;
        }

        public Builder setAppName(String appName) {
            options.appName = appName;
            return this;
        }

        public Builder setAppId(String appId) {
            options.appId = appId;
            return this;
        }

        public Builder setPrivacyPolicyUrl(String privacyPolicyUrl) {
            options.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        public Builder setUserAgreementUrl(String userAgreementUrl) {
            options.userAgreementUrl = userAgreementUrl;
            return this;
        }

        public Builder setFeedbackUrl(String feedbackUrl) {
            options.feedbackUrl = feedbackUrl;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            options.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            options.wxAppSecret = wxAppSecret;
            return this;
        }

        public Builder setAppIcon(int appIcon) {
            options.appIcon = appIcon;
            return this;
        }

        public Builder setAdAppId(String adAppId) {
            options.adAppId = adAppId;
            return this;
        }

        public Builder setAdAppKey(String adAppKey) {
            options.adAppKey = adAppKey;
            return this;
        }

        public Builder setShareAppId(String shareAppId) {
            options.shareAppId = shareAppId;
            return this;
        }

        public Builder setShareAppKey(String shareAppKey) {
            options.shareAppKey = shareAppKey;
            return this;
        }

        public Builder setPushAppId(String pushAppId) {
            options.pushAppId = pushAppId;
            return this;
        }

        public Builder setPushAppKey(String pushAppKey) {
            options.pushAppKey = pushAppKey;
            return this;
        }

        /**
         * Stores the reference as given, with no copy and no null check.
         */
        public Builder setLaunchActivities(List<Class<? extends Activity>> launchActivities) {
            options.launchActivities = launchActivities;
            return this;
        }

        public Builder setMainActivity(Class<? extends Activity> mainActivity) {
            options.mainActivity = mainActivity;
            return this;
        }

        public Builder setSplashActivity(Class<? extends Activity> splashActivity) {
            options.splashActivity = splashActivity;
            return this;
        }

        public Builder setReviewMode(boolean reviewMode) {
            options.reviewMode = reviewMode;
            return this;
        }

        public Builder setNeedPrivacyAgreement(boolean needPrivacyAgreement) {
            options.needPrivacyAgreement = needPrivacyAgreement;
            return this;
        }

        public Builder setStatAppId(String statAppId) {
            options.statAppId = statAppId;
            return this;
        }

        public Builder setStatAppKey(String statAppKey) {
            options.statAppKey = statAppKey;
            return this;
        }

        /**
         * Returns the live object without validation; no field is required, so a missing value
         * shows up only where a reader uses it.
         */
        public BucketOptions build() {
            return options;
        }
    }
}

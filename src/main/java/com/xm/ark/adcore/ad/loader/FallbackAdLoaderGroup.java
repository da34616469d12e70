/*
 * Collects only loaders that support caching and turns every loaded one into a cache entry under
 * the group's cacheKey; it never reports ready, never approves a loader for display, and its
 * showAd does nothing. The constructor builds logTag from the type label, position index and group
 * label, plus a suffix picked from the group's pool flags. When a load finishes, onLoaderLoaded
 * caches the loader, and also moves it within the group if a show callback is waiting, before
 * handing off to the parent.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.quavafen.scan.ScanStrings;

public class FallbackAdLoaderGroup extends AdLoaderGroup {

    public FallbackAdLoaderGroup(PositionConfigItem positionConfigItem) {
        super(positionConfigItem);
        String tempAdSourceType=ScanStrings.decodeText("");
        String tempPositionSourceType = "";
        // The pool flags are tested in this order and only the first true one counts; only the
        // backup pool also changes the leading source-type part of the tag.
        if (groupConfig.isHighEcpmPool()) {
            tempPositionSourceType += ScanStrings.decodeText("");
        } else if (groupConfig.isGlobalCachePool()) {
            tempPositionSourceType += ScanStrings.decodeText("");
        } else if (groupConfig.isVadPool()) {
            tempPositionSourceType += ScanStrings.decodeText("");
        } else if (groupConfig.isBackupPool()) {
            tempAdSourceType = ScanStrings.decodeText("");
            tempPositionSourceType +=  ScanStrings.decodeText("");
        }

        logTag = tempAdSourceType + ScanStrings.decodeText("") + typeLabel + ScanStrings.decodeText("") + positionConfigItem.getIndex() + ScanStrings.decodeText("") + groupLabel + ScanStrings.decodeText("") + tempPositionSourceType + ScanStrings.decodeText("") ;
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        // Loaders that cannot be cached would never be used by this group, so they are dropped
        // here and super.addLoader is not called.
        if (!adLoader.isSupportCache()) {
            String message = logTag + adLoader + ScanStrings.decodeText("");
            return;
        }
        super.addLoader(adLoader);
    }

    @Override
    protected void onLoaderLoaded(AdLoader adLoader) {
        String message = logTag + ScanStrings.decodeText("");
        // With no pending show callback the loader is only cached; otherwise it is detached (flag
        // false), cached, and then inserted again.
        if (showCallback == null) {
            putCacheLoader(cacheKey, adLoader);
        } else {
            flowRecord.append(ScanStrings.decodeText(""));
            detachLoader(adLoader, false);
            putCacheLoader(cacheKey, adLoader);
            insertLoader(adLoader);
        }
        super.onLoaderLoaded(adLoader);
    }

    @Override
    protected boolean canShowLoader(AdLoader adLoader) {
        // Always refusing keeps every loader in this group out of the display choice.
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int type) {

    }

}

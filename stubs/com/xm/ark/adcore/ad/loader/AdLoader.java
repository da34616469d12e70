/*
 * Stand-in for the ad SDK's loader of one ad source: no ad network behind it. It loads at once,
 * and showing tells the listener that the ad showed and closed.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.listener.IAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;

public class AdLoader {
    private final String positionId;
    private final String adId;
    private final double ecpm;
    private final int priority;
    private final int weight;
    private boolean supportCache = true;
    private boolean cache;
    private boolean hasTransferShow;
    private boolean showIntercepted;
    private boolean loaded;
    private int cacheQuoteCount;
    private AdLoaderGroup parentGroup;
    private IAdListener listener;

    public AdLoader(String positionId, String adId, double ecpm, int priority, int weight) {
        this.positionId = positionId;
        this.adId = adId;
        this.ecpm = ecpm;
        this.priority = priority;
        this.weight = weight;
    }

    /** Loads at once and tells the group. */
    public void load() {
        loaded = true;
        if (parentGroup != null) {
            parentGroup.notifyLoaded(this);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isSupportCache() {
        return supportCache;
    }

    public void setSupportCache(boolean supportCache) {
        this.supportCache = supportCache;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isVADPosIdRequest() {
        return false;
    }

    public boolean isHighEcpmPoolCache() {
        return false;
    }

    /** True once this ad has been shown. */
    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public void setHasTransferShow(boolean hasTransferShow) {
        this.hasTransferShow = hasTransferShow;
    }

    public boolean isShowIntercepted() {
        return showIntercepted;
    }

    public void setShowIntercepted(boolean showIntercepted) {
        this.showIntercepted = showIntercepted;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderGroup group) {
        parentGroup = group;
    }

    public AdLoaderGroup getParentGroup() {
        return parentGroup;
    }

    public void showFailStat(String reason) {
    }

    public AdInfo getStatisticsAdBean() {
        return new AdInfo("", positionId, adId, 0);
    }

    public void subCacheQuoteCount() {
        cacheQuoteCount--;
    }

    /** Binds this loaded ad to the show that the worker asked for. */
    public AdLoader toEntity(Context context, AdWorker worker, AdWorkerParams params, String positionId, IAdListener adListener) {
        listener = adListener;
        return this;
    }

    public void show(Activity activity, int type) {
        hasTransferShow = true;
        if (parentGroup != null) {
            parentGroup.showing = false;
        }
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdClosed();
        }
    }
}

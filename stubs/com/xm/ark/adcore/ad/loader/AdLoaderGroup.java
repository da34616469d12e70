/*
 * Stand-in for the ad SDK's loader group base: the ordered loaders of one ad position, the
 * candidates beside them and a cache pool shared by every group of the same cache key.
 * StratifyAdLoaderGroup and FallbackAdLoaderGroup choose from these.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.listener.IAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class AdLoaderGroup {
    private static final Map<String, List<AdLoader>> CACHE = new HashMap<>();

    protected final PositionConfigItem groupConfig;
    protected String logTag = "";
    protected String typeLabel = "";
    protected String groupLabel = "";
    protected Object showCallback;
    protected String cacheKey;
    protected final StringBuilder flowRecord = new StringBuilder();
    protected final List<AdLoader> candidateLoaders = new ArrayList<>();
    protected AdLoaderGroup nextGroup;
    protected IAdListener adListener;
    protected boolean biddingEnabled;
    protected boolean showing;
    protected Context context;
    protected AdWorkerParams adParams;
    protected String positionId;

    private final LinkedList<AdLoader> loaders = new LinkedList<>();
    private AdWorker adWorker;

    public AdLoaderGroup(PositionConfigItem positionConfigItem) {
        groupConfig = positionConfigItem;
        positionId = positionConfigItem.getPositionId();
        cacheKey = positionId;
        groupLabel = String.valueOf(positionConfigItem.getIndex());
    }

    /** Joins the group to the worker that shows its ads and to the worker's listener. */
    public void bind(AdWorker worker, IAdListener listener) {
        adWorker = worker;
        adListener = listener;
        context = worker.getContext();
        adParams = worker.getParams();
    }

    public void addLoader(AdLoader adLoader) {
        adLoader.setParentAdLoaderStratifyGroup(this);
        loaders.add(adLoader);
    }

    /** Called by a loader of this group when its ad has loaded. */
    protected void onLoaderLoaded(AdLoader adLoader) {
        if (canShowLoader(adLoader) && adLoader == getCurrentShowLoader(true) && adListener != null) {
            adListener.onAdLoaded();
        }
    }

    void notifyLoaded(AdLoader adLoader) {
        onLoaderLoaded(adLoader);
    }

    protected boolean canShowLoader(AdLoader adLoader) {
        return adLoader.isLoaded();
    }

    public abstract boolean isReady();

    public abstract void showAd(Activity activity, int type);

    protected void putCacheLoader(String key, AdLoader adLoader) {
        adLoader.setCache(true);
        List<AdLoader> pool = cachePool(key);
        if (!pool.contains(adLoader)) {
            pool.add(adLoader);
        }
    }

    static List<AdLoader> cachePool(String key) {
        List<AdLoader> pool = CACHE.get(key);
        if (pool == null) {
            pool = new ArrayList<>();
            CACHE.put(key, pool);
        }
        return pool;
    }

    protected void detachLoader(AdLoader adLoader, boolean destroy) {
        loaders.remove(adLoader);
    }

    protected void insertLoader(AdLoader adLoader) {
        loaders.remove(adLoader);
        loaders.addFirst(adLoader);
    }

    protected void removeLoader(AdLoader adLoader) {
        loaders.remove(adLoader);
    }

    /** The first loader of the chain that may be shown now. */
    public AdLoader getCurrentShowLoader(boolean loadedOnly) {
        for (AdLoader loader : loaders) {
            if (!loadedOnly || canShowLoader(loader)) {
                return loader;
            }
        }
        return null;
    }

    /** Takes the cached loader of the highest eCPM out of the pool. */
    protected AdLoader getMaxCandidateLoader(boolean highEcpmPool) {
        return takeFromCache(-1);
    }

    /** Takes a cached loader whose eCPM beats the given one out of the pool, or gives null. */
    protected AdLoader getHigherEcpmLoader(AdLoader current, boolean isLast) {
        return takeFromCache(current.getEcpm());
    }

    /** The bidding winner from the pool, if it beats the current loader, and the loser. */
    protected AdLoader[] getBiddingLoaders(AdLoader current, boolean isLast) {
        AdLoader winner = takeFromCache(current.getEcpm());
        return new AdLoader[]{winner, winner != null ? current : null};
    }

    private AdLoader takeFromCache(double above) {
        List<AdLoader> pool = cachePool(cacheKey);
        AdLoader best = null;
        for (AdLoader loader : pool) {
            if (loader.getEcpm() > above && (best == null || loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        pool.remove(best);
        return best;
    }

    public AdWorker getAdWorker() {
        return adWorker;
    }
}

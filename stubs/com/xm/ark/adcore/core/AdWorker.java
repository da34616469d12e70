/*
 * Stand-in for the ad SDK's ad worker: no ad network. load() gives one stand-in ad for the
 * position, which loads at once; show() hands it to StratifyAdLoaderGroup, and the ad shows and
 * closes at once. Callbacks come on the main thread, after the call that asked for them.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.listener.IAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.PositionConfigItem;
import com.xm.ark.adcore.ad.loader.StratifyAdLoaderGroup;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final IAdListener listener;
    private StratifyAdLoaderGroup group;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            String positionId = request.getAdPositionId();
            group = new StratifyAdLoaderGroup(new PositionConfigItem(positionId, 0));
            group.bind(this, listener);
            AdLoader loader = new AdLoader(positionId, positionId, 0, 0, 0);
            group.addLoader(loader);
            loader.load();
        });
    }

    public void show(Activity activity) {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (group != null && group.isReady()) {
                group.showAd(activity, 0);
            } else if (listener != null) {
                listener.onAdShowFailed();
            }
        });
    }

    /** The ad now shown, or null. */
    public AdInfo getAdInfo() {
        AdLoader loader = group == null ? null : group.getCurrentShowLoader(true);
        return loader == null ? null : loader.getStatisticsAdBean();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void onCacheChanged(String cacheKey) {
    }

    public boolean isShowLimited(String positionId) {
        return false;
    }

    public Context getContext() {
        return context;
    }

    public AdWorkerParams getParams() {
        return params;
    }
}

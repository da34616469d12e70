/*
 * Picks which loaded ad to show in a tiered group and falls through to nextGroup when this group
 * has nothing ready. isReady and showAd both start from getCurrentShowLoader(true). If that loader
 * came from cache, a VAD request or the high-eCPM pool and isHasTransferShow is set, both swap in
 * the best candidate and run again. Otherwise showAd compares the current loader with a stronger
 * one, either through getHigherEcpmLoader or through the bidding pair. Losers that are not yet
 * cached go into the cache, and intercepted shows are handled. The winner is shown as a fresh
 * entity from toEntity, and every failure path clears showing and reports to adListener.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.quavafen.scan.ScanStrings;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.List;

import unnamed.StatisticsHelper;

/**
 * 分层bidding AdLoaderGroup
 */
public class StratifyAdLoaderGroup extends AdLoaderGroup {

    public StratifyAdLoaderGroup(PositionConfigItem positionConfigItem) {
        super(positionConfigItem);
        logTag = ScanStrings.decodeText("") + typeLabel + ScanStrings.decodeText("") + positionConfigItem.getIndex() + ScanStrings.decodeText("") + groupLabel + ScanStrings.decodeText("");
    }

    // 依次比较 ecpm、优先级、权重，取最大者
    private AdLoader getMaxEcpmLoader(List<AdLoader> adLoaders) {
        // Ties are only replaced on a strictly larger value, so the earliest loader wins a full
        // tie. Example: A(ecpm 10, priority 1, weight 5), B(10, 2, 1), C(8, 9, 9) gives B, since
        // ecpm ties with A and B's priority is higher, while C loses on ecpm. An empty list
        // returns null.
        AdLoader maxEcpmAd = null;
        for (final AdLoader adLoader : adLoaders) {
            if (maxEcpmAd == null) {
                maxEcpmAd = adLoader;
            } else {
                if (maxEcpmAd.getEcpm() == adLoader.getEcpm()) {
                    if (maxEcpmAd.getPriority() == adLoader.getPriority()) {
                        if (maxEcpmAd.getWeight() < adLoader.getWeight()) {
                            maxEcpmAd = adLoader;
                        } else {
                            continue;
                        }
                    } else if (maxEcpmAd.getPriority() < adLoader.getPriority()) {
                        maxEcpmAd = adLoader;
                    }
                } else if (maxEcpmAd.getEcpm() < adLoader.getEcpm()) {
                    maxEcpmAd = adLoader;
                }
            }
        }
        return maxEcpmAd;
    }

    @Override
    public boolean isReady() {
        AdLoader currentShowLoader = getCurrentShowLoader(true);
        if (currentShowLoader != null) {
            // A cached, VAD or high-eCPM-pool loader that has already been handed to a show
            // elsewhere is not used as is; it is replaced by the best candidate when one exists.
            if ((currentShowLoader.isCache() || currentShowLoader.isVADPosIdRequest() || currentShowLoader.isHighEcpmPoolCache()) && currentShowLoader.isHasTransferShow()) {
                AdLoader maxCandidateLoader = getMaxCandidateLoader(currentShowLoader.isHighEcpmPoolCache());
                if (maxCandidateLoader != null) {
                    String message = logTag + ScanStrings.decodeText("") + maxCandidateLoader.getPositionId();
                    flowRecord.append(ScanStrings.decodeText(""));
                    removeLoader(currentShowLoader);
                    insertLoader(maxCandidateLoader);
                    // The check repeats against the swapped-in loader, which may itself need
                    // replacing.
                    return isReady();
                }
            }
            // The current loader is kept when it needs no transfer, or when it does but no
            // candidate exists.
            return true;
        } else {
            if (nextGroup != null) {
                return nextGroup.isReady();
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int type) {
        String startMessage = logTag + ScanStrings.decodeText("");
        AdLoader currentShowLoader = getCurrentShowLoader(true);
        // Chosen before any branch from candidateLoaders itself; it is used only in the transfer
        // case, where it is removed from that list.
        AdLoader maxCandidateLoader = getMaxEcpmLoader(candidateLoaders);

        if (candidateLoaders.size() > 0) {
            // Any waiting candidates mean the cache under cacheKey is about to be consumed or
            // changed, so the worker is told first.
            getAdWorker().onCacheChanged(cacheKey);
        }
        if (currentShowLoader != null) {
            // Links the loader back to this group before any show or replace step.
            currentShowLoader.setParentAdLoaderStratifyGroup(this);
            String showMessage = logTag + ScanStrings.decodeText("");
            if ((currentShowLoader.isCache() || currentShowLoader.isVADPosIdRequest() || currentShowLoader.isHighEcpmPoolCache()) && currentShowLoader.isHasTransferShow()) {
                String transferMessage = logTag + ScanStrings.decodeText("") + currentShowLoader.getPositionId();
                if (maxCandidateLoader != null) {
                    candidateLoaders.remove(maxCandidateLoader);
                    String candidateMessage = logTag + ScanStrings.decodeText("") + maxCandidateLoader.getPositionId();
                } else {
                    // With no direct candidate, the pool-aware lookup is tried, with the same
                    // high-eCPM-pool flag as in isReady.
                    maxCandidateLoader = getMaxCandidateLoader(currentShowLoader.isHighEcpmPoolCache());
                    if (maxCandidateLoader != null) {
                        String candidateMessage = logTag + ScanStrings.decodeText("") + maxCandidateLoader.getPositionId();
                    }
                }
                if (maxCandidateLoader != null) {
                    String replaceMessage = logTag + ScanStrings.decodeText("") + maxCandidateLoader.getPositionId();
                    flowRecord.append(ScanStrings.decodeText(""));
                    removeLoader(currentShowLoader);
                    insertLoader(maxCandidateLoader);
                    // Re-enters showAd so the swapped-in loader goes through the full selection
                    // again.
                    showAd(activity, type);
                } else {
                    String failMessage = logTag + ScanStrings.decodeText("");
                    // No replacement exists, so the show fails with code 503 and showing is
                    // cleared.
                    currentShowLoader.showFailStat(ScanStrings.decodeText(""));
                    showing = false;
                    if (adListener != null) {
                        adListener.onAdShowFailed(new ErrorInfo(503, ScanStrings.decodeText("")));
                    }
                }
                return;
            }
            String positionMessage = logTag + ScanStrings.decodeText("") + currentShowLoader.getPositionId();
            // Whether the current loader is the last one is passed to both comparison paths below.
            boolean isLastAdLoader = AdLoaderChecker.isLastLoader(currentShowLoader);
            AdLoader maxEcpmAdLoader;
            AdLoader lowEcpmAdLoader = null;
            // Without bidding, only a loader with higher eCPM than the current one can take its
            // place.
            if (!biddingEnabled) {
                maxEcpmAdLoader = getHigherEcpmLoader(currentShowLoader, isLastAdLoader);
                if (maxEcpmAdLoader != null) {
                    flowRecord.append(ScanStrings.decodeText(""));
                    removeLoader(currentShowLoader);
                    insertLoader(maxEcpmAdLoader);
                    // A loader already in the cache is not added a second time; a fresh loser is
                    // kept for later use.
                    if (!currentShowLoader.isCache()) {
                        putCacheLoader(cacheKey, currentShowLoader);
                        getAdWorker().onCacheChanged(cacheKey);
                    }
                    String resultMessage = logTag + ScanStrings.decodeText("") + maxEcpmAdLoader.getEcpm() + ScanStrings.decodeText("") + currentShowLoader.getEcpm() + ScanStrings.decodeText("");
                } else {
                    // An intercepted show with no better loader aborts with -500. A fresh loader
                    // is moved into the cache, while a cached one has its quote count lowered.
                    if (AdLoaderChecker.isShowIntercepted(currentShowLoader)) {
                        ScanStrings.decodeText("");
                        String interceptMessage = logTag + ScanStrings.decodeText("");
                        StatisticsHelper.uploadInterceptStat(currentShowLoader.getStatisticsAdBean(), 1);
                        if (!currentShowLoader.isCache()) {
                            flowRecord.append(ScanStrings.decodeText(""));
                            removeLoader(currentShowLoader);
                            putCacheLoader(cacheKey, currentShowLoader);
                            getAdWorker().onCacheChanged(cacheKey);
                        } else {
                            String cacheMessage = logTag + ScanStrings.decodeText("");
                            currentShowLoader.subCacheQuoteCount();
                        }
                        showing = false;
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500, ScanStrings.decodeText("")));
                        }
                        return;
                    } else {
                        String fallbackMessage = logTag + ScanStrings.decodeText("");
                        // Nothing beats the current loader and no interception applies, so it is
                        // shown itself.
                        maxEcpmAdLoader = currentShowLoader;
                    }
                }
            } else {
                // Index 0 holds the winning loader and index 1 the lower one that is passed to the
                // bidding report.
                AdLoader[] adLoaders = getBiddingLoaders(currentShowLoader, isLastAdLoader);
                maxEcpmAdLoader = adLoaders[0];
                lowEcpmAdLoader = adLoaders[1];
                if (maxEcpmAdLoader != null) {
                    // When bidding replaces a cached current loader, its quote count is lowered
                    // first.
                    if (currentShowLoader.isCache()) {
                        currentShowLoader.subCacheQuoteCount();
                    }
                    flowRecord.append(ScanStrings.decodeText(""));
                    removeLoader(currentShowLoader);
                    insertLoader(maxEcpmAdLoader);
                    if (!currentShowLoader.isCache()) {
                        putCacheLoader(cacheKey, currentShowLoader);
                        getAdWorker().onCacheChanged(cacheKey);
                    }
                    // The interception stat is still uploaded here, even though a replacement is
                    // shown.
                    if (AdLoaderChecker.isShowIntercepted(currentShowLoader)) {
                        StatisticsHelper.uploadInterceptStat(currentShowLoader.getStatisticsAdBean(), 1);
                    }
                    String resultMessage = logTag + ScanStrings.decodeText("") + maxEcpmAdLoader.getEcpm() + ScanStrings.decodeText("") + currentShowLoader.getEcpm() + ScanStrings.decodeText("");
                } else {
                    if (AdLoaderChecker.isShowIntercepted(currentShowLoader)) {
                        ScanStrings.decodeText("");
                        String interceptMessage = logTag + ScanStrings.decodeText("");
                        StatisticsHelper.uploadInterceptStat(currentShowLoader.getStatisticsAdBean(), 1);
                        if (!currentShowLoader.isCache()) {
                            flowRecord.append(ScanStrings.decodeText(""));
                            removeLoader(currentShowLoader);
                            putCacheLoader(cacheKey, currentShowLoader);
                            getAdWorker().onCacheChanged(cacheKey);
                        } else {
                            String cacheMessage = logTag + ScanStrings.decodeText("");
                            currentShowLoader.subCacheQuoteCount();
                        }
                        showing = false;
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500, ScanStrings.decodeText("")));
                        }
                        return;
                    } else {
                        String fallbackMessage = logTag + ScanStrings.decodeText("");
                        maxEcpmAdLoader = currentShowLoader;
                    }
                }
                // The report receives the winner, the current loader and the lower loader, which
                // may be null; the winner may be the current loader itself.
                BiddingResultReporter.report(maxEcpmAdLoader, currentShowLoader, lowEcpmAdLoader);
            }
            // The show runs on a new entity built with this group's context, worker, params,
            // position id and listener, not on the stored loader.
            final AdLoader newInstanceAdLoader = maxEcpmAdLoader.toEntity(context, getAdWorker(), adParams, positionId, adListener);
            newInstanceAdLoader.setParentAdLoaderStratifyGroup(this);
            newInstanceAdLoader.show(activity, type);
        } else if (nextGroup != null) {
            String nextMessage = logTag + ScanStrings.decodeText("");
            nextGroup.showAd(activity, type);
        } else {
            String emptyMessage = logTag + ScanStrings.decodeText("");
            showing = false;
            int errorCode;
            final String errorMessage;
            // Code 509 when the worker reports a show limit for this positionId, else 500.
            if (getAdWorker().isShowLimited(positionId)) {
                errorCode = 509;
                errorMessage = ScanStrings.decodeText("");
            } else {
                errorCode = 500;
                errorMessage = ScanStrings.decodeText("");
            }
            if (adListener != null) {
                adListener.onAdShowFailed(new ErrorInfo(errorCode, errorMessage));
            }
        }
    }


}

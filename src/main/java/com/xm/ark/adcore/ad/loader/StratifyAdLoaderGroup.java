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
        AdLoader maxEcpmAd = null;
        for (final AdLoader adLoader : adLoaders) {
            if (maxEcpmAd == null) {
                maxEcpmAd = adLoader;
            } else {
                if (maxEcpmAd.getEcpm() == adLoader.getEcpm()) {
                    if (maxEcpmAd.getPriorityS() == adLoader.getPriorityS()) {
                        if (maxEcpmAd.getWeightL() < adLoader.getWeightL()) {
                            maxEcpmAd = adLoader;
                        } else {
                            continue;
                        }
                    } else if (maxEcpmAd.getPriorityS() < adLoader.getPriorityS()) {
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
        AdLoader curCurShowLoader = getCurrentShowLoader(true);
        if (curCurShowLoader != null) {
            if ((curCurShowLoader.isCache() || curCurShowLoader.isVADPosIdRequest() || curCurShowLoader.isHighEcpmPoolCache()) && curCurShowLoader.isHasTransferShow()) {
                AdLoader maxCandidateLoader = getMaxCandidateLoader(curCurShowLoader.isHighEcpmPoolCache());
                if (maxCandidateLoader != null) {
                    String message = logTag + ScanStrings.decodeText("") + maxCandidateLoader.getPositionId();
                    flowRecord.append(ScanStrings.decodeText(""));
                    removeLoader(curCurShowLoader);
                    insertLoader(maxCandidateLoader);
                    return isReady();
                }
            }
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
        AdLoader curCurShowLoader = getCurrentShowLoader(true);
        AdLoader maxOneAdLoader = getMaxEcpmLoader(candidateLoaders);

        if (candidateLoaders.size() > 0) {
            getAdWorker().onCacheChanged(cacheKey);
        }
        if (curCurShowLoader != null) {
            curCurShowLoader.setParentAdLoaderStratifyGroup(this);
            String showMessage = logTag + ScanStrings.decodeText("");
            if ((curCurShowLoader.isCache() || curCurShowLoader.isVADPosIdRequest() || curCurShowLoader.isHighEcpmPoolCache()) && curCurShowLoader.isHasTransferShow()) {
                String transferMessage = logTag + ScanStrings.decodeText("") + curCurShowLoader.getPositionId();
                if (maxOneAdLoader != null) {
                    candidateLoaders.remove(maxOneAdLoader);
                    String candidateMessage = logTag + ScanStrings.decodeText("") + maxOneAdLoader.getPositionId();
                } else {
                    maxOneAdLoader = getMaxCandidateLoader(curCurShowLoader.isHighEcpmPoolCache());
                    if (maxOneAdLoader != null) {
                        String candidateMessage = logTag + ScanStrings.decodeText("") + maxOneAdLoader.getPositionId();
                    }
                }
                if (maxOneAdLoader != null) {
                    String replaceMessage = logTag + ScanStrings.decodeText("") + maxOneAdLoader.getPositionId();
                    flowRecord.append(ScanStrings.decodeText(""));
                    removeLoader(curCurShowLoader);
                    insertLoader(maxOneAdLoader);
                    showAd(activity, type);
                } else {
                    String failMessage = logTag + ScanStrings.decodeText("");
                    curCurShowLoader.showFailStat(ScanStrings.decodeText(""));
                    showing = false;
                    if (adListener != null) {
                        adListener.onAdShowFailed(new ErrorInfo(503, ScanStrings.decodeText("")));
                    }
                }
                return;
            }
            String positionMessage = logTag + ScanStrings.decodeText("") + curCurShowLoader.getPositionId();
            boolean isLastAdLoader = AdLoaderChecker.isLastLoader(curCurShowLoader);
            AdLoader maxEcpmAdLoader;
            AdLoader lowEcpmAdLoader = null;
            if (!biddingEnabled) {
                maxEcpmAdLoader = getHigherEcpmLoader(curCurShowLoader, isLastAdLoader);
                if (maxEcpmAdLoader != null) {
                    flowRecord.append(ScanStrings.decodeText(""));
                    removeLoader(curCurShowLoader);
                    insertLoader(maxEcpmAdLoader);
                    if (!curCurShowLoader.isCache()) {
                        putCacheLoader(cacheKey, curCurShowLoader);
                        getAdWorker().onCacheChanged(cacheKey);
                    }
                    String resultMessage = logTag + ScanStrings.decodeText("") + maxEcpmAdLoader.getEcpm() + ScanStrings.decodeText("") + curCurShowLoader.getEcpm() + ScanStrings.decodeText("");
                } else {
                    if (AdLoaderChecker.isShowIntercepted(curCurShowLoader)) {
                        ScanStrings.decodeText("");
                        String interceptMessage = logTag + ScanStrings.decodeText("");
                        StatisticsHelper.uploadInterceptStat(curCurShowLoader.getStatisticsAdBean(), 1);
                        if (!curCurShowLoader.isCache()) {
                            flowRecord.append(ScanStrings.decodeText(""));
                            removeLoader(curCurShowLoader);
                            putCacheLoader(cacheKey, curCurShowLoader);
                            getAdWorker().onCacheChanged(cacheKey);
                        } else {
                            String cacheMessage = logTag + ScanStrings.decodeText("");
                            curCurShowLoader.subCacheQuoteCount();
                        }
                        showing = false;
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500, ScanStrings.decodeText("")));
                        }
                        return;
                    } else {
                        String fallbackMessage = logTag + ScanStrings.decodeText("");
                        maxEcpmAdLoader = curCurShowLoader;
                    }
                }
            } else {
                AdLoader[] adLoaders = getBiddingLoaders(curCurShowLoader, isLastAdLoader);
                maxEcpmAdLoader = adLoaders[0];
                lowEcpmAdLoader = adLoaders[1];
                if (maxEcpmAdLoader != null) {
                    if (curCurShowLoader.isCache()) {
                        curCurShowLoader.subCacheQuoteCount();
                    }
                    flowRecord.append(ScanStrings.decodeText(""));
                    removeLoader(curCurShowLoader);
                    insertLoader(maxEcpmAdLoader);
                    if (!curCurShowLoader.isCache()) {
                        putCacheLoader(cacheKey, curCurShowLoader);
                        getAdWorker().onCacheChanged(cacheKey);
                    }
                    if (AdLoaderChecker.isShowIntercepted(curCurShowLoader)) {
                        StatisticsHelper.uploadInterceptStat(curCurShowLoader.getStatisticsAdBean(), 1);
                    }
                    String resultMessage = logTag + ScanStrings.decodeText("") + maxEcpmAdLoader.getEcpm() + ScanStrings.decodeText("") + curCurShowLoader.getEcpm() + ScanStrings.decodeText("");
                } else {
                    if (AdLoaderChecker.isShowIntercepted(curCurShowLoader)) {
                        ScanStrings.decodeText("");
                        String interceptMessage = logTag + ScanStrings.decodeText("");
                        StatisticsHelper.uploadInterceptStat(curCurShowLoader.getStatisticsAdBean(), 1);
                        if (!curCurShowLoader.isCache()) {
                            flowRecord.append(ScanStrings.decodeText(""));
                            removeLoader(curCurShowLoader);
                            putCacheLoader(cacheKey, curCurShowLoader);
                            getAdWorker().onCacheChanged(cacheKey);
                        } else {
                            String cacheMessage = logTag + ScanStrings.decodeText("");
                            curCurShowLoader.subCacheQuoteCount();
                        }
                        showing = false;
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500, ScanStrings.decodeText("")));
                        }
                        return;
                    } else {
                        String fallbackMessage = logTag + ScanStrings.decodeText("");
                        maxEcpmAdLoader = curCurShowLoader;
                    }
                }
                BiddingResultReporter.report(maxEcpmAdLoader, curCurShowLoader, lowEcpmAdLoader);
            }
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

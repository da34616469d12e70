/*
 * Full-screen startup view that shows a progress bar while one splash ad is loaded and possibly
 * shown, then reports completion once. loadAd builds the AdWorker a single time and arms a
 * fifteen-second timeout. The ad listener, the timeout and onHostResume move the state field and
 * decide when to call finishStartup. finishRequested records that the host is ready to leave, so
 * load results end startup only once it is set. finishStartup runs its body at most once: it
 * completes the bar, cancels the timeout, destroys the ad and notifies the FinishCallback.
 */
package com.quavafen.scan.module.launch.widgets;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.rn.io.utils.LogUtils;
import com.quavafen.scan.R;
import com.quavafen.scan.ScanStrings;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdSdkEntry;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.tools.base.utils.Analytics;
import com.obraren.tool.utils.DelayUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EnvironmentChecker;

public class StartupView extends RelativeLayout {
    /**
     * Used both as the ad timeout and as the progress animation length, so the bar reaches its end
     * value just as the timeout fires.
     */
    private static final int TIMEOUT_MILLIS = 15 * 1000;

    /**
     * Int constants kept only in source; the state field stores these values directly.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
        int NO_INIT = -1;
        int LOADING = 0;
        int LOADED = 1;
        int SHOWING = 2;
        int LOAD_FAILED = 3;
        int SHOW_FAIL = 4;
        int VIDEO_FINISHED = 5; // 视频完成
        int CLOSE = 6; // 广告被关闭
    }

    private volatile int state = State.NO_INIT;
    /**
     * Raised by loadAdAndFinish, or by onHostResume while loading; until then a load success or
     * failure only records state.
     */
    private volatile boolean finishRequested = false;
    // Set by the first finishStartup: a later ad callback or resume finishes nothing again.
    private boolean finished = false;
    private long startTimeMillis;

    private AdWorker adWorker;
    private LottieAnimationView lottieView;
    private FrameLayout adContainer;
    private ProgressBar progressBar;

    public StartupView(Context context) {
        super(context);
        inflateLayout();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Held in one field so that DelayUtils.removeCallbacks can cancel the same instance that was
     * posted.
     */
    private Runnable timeoutRunnable = () -> onTimeout();

    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_startup, this, true);
        initViews();
    }

    private void initViews() {
        setClickable(true);
        adContainer = findViewById(R.id.ad_container);
        startProgressAnimation();
    }

    private void startProgressAnimation() {
        progressBar = findViewById(R.id.pb_loading);

        // Animates from 500 to 10000 over the timeout with ease-in-out, so the bar starts slightly
        // filled; completeProgress jumps it to 10000 early.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(500, 10000);
        progressAnimator.setDuration(TIMEOUT_MILLIS);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(animation -> updateProgress(animation));
        progressAnimator.start();
    }

    private void updateProgress(ValueAnimator animation) {
        if (progressBar != null) {
            int progress = (int) animation.getAnimatedValue();
            progressBar.setProgress(progress);
        }
    }

    /**
     * Once the worker exists, loadAd does nothing, so a later call only raises the flag that the
     * pending load result or the timeout reads.
     */
    public void loadAdAndFinish() {
        finishRequested = true;
        loadAd();

    }

    /**
     * Treats the timeout like a load failure: it destroys the worker and records LOAD_FAILED, so a
     * later onHostResume finishes instead of waiting.
     */
    private void onTimeout() {
        LogUtils.log(ScanStrings.decodeText(""),
                ScanStrings.decodeText(""));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ScanStrings.decodeText(""), TIMEOUT_MILLIS);
            Analytics.trackEvent(ScanStrings.decodeText(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        releaseAd();
        state = State.LOAD_FAILED;
        if (finishRequested) {
            finishStartup();
        }

    }

    /**
     * Every ad outcome, the timeout and resume paths converge here; the finished flag makes
     * repeated calls return at once, so the callback fires at most once.
     */
    private void finishStartup() {
        if (finished) {
            return;
        }
        finished = true;
        // 广告能够播放或者加载失败时，都会走到这。因此执行设置进度条圆满完成的动画
        completeProgress();

        DelayUtils.removeCallbacks(timeoutRunnable);

        String tag = ScanStrings.decodeText("");
        releaseAd();

        if (finishCallback != null) {
            finishCallback.onFinished();
        }

    }

    private void completeProgress() {
        if (progressBar != null) {
            progressBar.setProgress(10000);
        }

    }

    /**
     * The isDestroyed guard means a second release, after a timeout and then a finish, does not
     * destroy the worker twice.
     */
    private void releaseAd() {
        if (adWorker != null && !adWorker.isDestroyed()) {
            adWorker.destroy();
        }

    }

    public void loadAd() {
        String tag = ScanStrings.decodeText("");
        // Reset on every call, including calls that start no load, and read by onAdLoaded to
        // measure elapsed load time.
        startTimeMillis = System.currentTimeMillis();
        if (state == State.NO_INIT && adWorker == null) {
            // 只执行一次
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adContainer);
            // The host context must be an Activity, since it is cast here and again when the ad is
            // shown.
            adWorker = new AdWorker((Activity) getContext(), new SceneAdRequest(ScanStrings.decodeText("")), params, new SimpleAdListener() {
                @Override
                public void onAdClosed() {
                    String tag = ScanStrings.decodeText("");
                    state = State.CLOSE;
                    finishStartup();

                }

                @Override
                public void onAdFailed(String errMsg) {
                    LogUtils.log(ScanStrings.decodeText(""), errMsg);
                    String tag = ScanStrings.decodeText("") +
                            String.format(ScanStrings.decodeText(""), errMsg);
                    state = State.LOAD_FAILED;
                    if (finishRequested) {
                        finishStartup();
                    }


                }

                @Override
                public void onAdLoaded() {
                    LogUtils.log(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
                    AdSdkEntry.preloadAds();
                    state = State.LOADED;
                    DelayUtils.removeCallbacks(timeoutRunnable);
                    long time = System.currentTimeMillis() - startTimeMillis;
                    String tag = ScanStrings.decodeText("") + time +
                            ScanStrings.decodeText("") + finishRequested;
                    // With the flag set, a skip from EnvironmentChecker ends startup without
                    // showing, a live worker is shown, and a destroyed worker ends startup. With
                    // the flag clear, the view stays LOADED until onHostResume.
                    if (finishRequested && EnvironmentChecker.shouldSkipAd()) {
                        LogUtils.log(ScanStrings.decodeText(""),
                                ScanStrings.decodeText(""));
                        finishStartup();
                    } else if (finishRequested && adWorker != null && !adWorker.isDestroyed()) {
                        // 显示广告
                        completeProgress();
                        adWorker.show((Activity) StartupView.this.getContext());
                    } else if (finishRequested) {
                        finishStartup();
                    }

                }

                @Override
                public void onAdShowFailed() {
                    String tag = ScanStrings.decodeText("");
                    state = State.SHOW_FAIL;
                    finishStartup();
                }

                @Override
                public void onAdShowed() {
                    LogUtils.log(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
                    state = State.SHOWING;
                }

                @Override
                public void onVideoFinish() {
                    String tag = ScanStrings.decodeText("");
                    state = State.VIDEO_FINISHED;
                    finishStartup();

                }
            });

            adWorker.load();
            // The timeout is posted after the load starts and is cancelled by onAdLoaded or
            // finishStartup.
            state = State.LOADING;

            String tag1 = ScanStrings.decodeText("");
            // 最多显示多久
            DelayUtils.runDelayed(timeoutRunnable, TIMEOUT_MILLIS);
        }

    }

    private FinishCallback finishCallback;

    public void setFinishCallback(FinishCallback callback) {
        finishCallback = callback;

    }

    /**
     * Called when the host resumes. A skip finishes at once, a loaded ad is shown, and a pending
     * load is marked to finish when it resolves. Any other state (not started, failed, showing or
     * closed) finishes.
     */
    public void onHostResume() {
        if (EnvironmentChecker.shouldSkipAd()) {
            LogUtils.log(ScanStrings.decodeText(""),
                    ScanStrings.decodeText(""));
            finishStartup();
        } else {
            LogUtils.log(ScanStrings.decodeText(""),
                    ScanStrings.decodeText(""));

            if (state == State.LOADED) {
                // 广告加载完成，仅仅是等待显示
                completeProgress();
                // adWorker is non-null whenever state is LOADED, since only the listener created
                // along with it sets that state.
                adWorker.show((Activity) getContext());
            } else if (state == State.LOADING) {
                finishRequested = true;
            } else {
                finishStartup();
            }
        }

    }



    /**
     * Receives the single completion notice from finishStartup.
     */
    public interface FinishCallback {
        void onFinished();
    }
}

/*
 * Runs a countdown that starts as soon as create is called and reports the whole seconds left to a
 * TickConsumer until cancel is called or the time runs out.
 */
package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

import unnamed.TickConsumer;

/**
 * 5秒倒计时，每隔500毫秒回调一次
 */
public class CountDownHelper {
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);

    private CountDownTimer timer;

    private CountDownHelper(TickConsumer callback) {
        timer = new CountDownTimer(timeoutMillis, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated, so ticks at 4500 ms and 4000 ms both report 4, and a tick
                // at 900 ms reports 0.
                callback.accept((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            }

            @Override
            public void onFinish() {
            }
        };

        timer.start();
    }

    public static CountDownHelper create(TickConsumer callback) {
        return new CountDownHelper(callback);
    }

    public void cancel() {
        if (timer == null) {
            return;
        }
        timer.cancel();
    }

}

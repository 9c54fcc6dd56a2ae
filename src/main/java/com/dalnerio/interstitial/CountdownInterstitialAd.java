/*
 * Drives a per-second countdown label for an interstitial ad with an Android CountDownTimer whose
 * ticks subclasses render through setCountDownText. Callers set the length with
 * setCountdownSecond, build the timer with startCountdown, then run it with startTimer, pauseTimer
 * or resumeCountdown; remainingSecond and running are shared across these calls, and a length of
 * zero or less turns every step into a no-op.
 */
package com.dalnerio.interstitial;

import android.os.CountDownTimer;

import com.dalnerio.ad.InterstitialAd;
import com.dalnerio.ad.bean.InterstitialAdInfo;

public abstract class CountdownInterstitialAd extends InterstitialAdBase {

    private CountDownTimer countDownTimer;

    /**
     * 计数总时长 单位：秒
     */
    private int countdownSecond;

    /**
     * Seconds still to show, decremented on each tick and kept across pauses so a rebuilt timer
     * continues from here.
     */
    protected int remainingSecond;

    /**
     * 计时器的时间间隔 单位：ms
     */
    private int tickInterval = 1000;

    private boolean running;

    public CountdownInterstitialAd(InterstitialAd ad, InterstitialAdInfo adInfo) {
        super(ad, adInfo);
    }

    public abstract void setCountDownText(int second);

    protected void setCountdownSecond(int second) {
        this.countdownSecond = second;
        this.remainingSecond = second;
    }

    public void startCountdown() {
        createTimer();
    }

    public void resumeCountdown() {
        // CountDownTimer.start() restarts from its full length, so a paused timer is rebuilt from
        // remainingSecond; for example, a 10-second countdown paused with 4 left resumes as a 4000
        // ms timer. If no timer exists yet, nothing is built and startTimer does nothing.
        if (countDownTimer != null && !running) {
            createTimer();
        }
        startTimer();
    }

    private void createTimer() {
        if (!hasCountdown()) {
            return;
        }
        setCountDownText(remainingSecond);
        countDownTimer = new CountDownTimer(remainingSecond * 1000, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingSecond--;
                setCountDownText(remainingSecond);
            }

            @Override
            public void onFinish() {
                remainingSecond = 0;
                setCountDownText(remainingSecond);
            }
        };
    }

    public void startTimer() {
        if (running) {
            return;
        }
        if (!hasCountdown()) {
            return;
        }
        if (countDownTimer != null) {
            running = true;
            countDownTimer.start();
        }
    }

    public void pauseTimer() {
        if (!running) {
            return;
        }
        if (countDownTimer != null) {
            running = false;
            countDownTimer.cancel();
        }
    }

    /**
     * 是否有倒计时显示
     */
    protected boolean hasCountdown() {
        return countdownSecond > 0;
    }

    @Override
    public void release() {
        super.release();
        pauseTimer();
        countDownTimer = null;
    }

}

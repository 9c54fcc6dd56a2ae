/*
 * tick is the one runnable that drives the countdown: each run reads the clock, writes the
 * remaining time and posts itself again a second later, and once the end is reached it hides the
 * view. start shows the view and runs tick at once; stop clears the flag and pending posts.
 * Posting stops when the view leaves its window and resumes on reattach while running is still
 * true.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text that counts down to a moment: "{hint}HH:mm:ss", updated every second; hidden once the moment
 * has passed. {@link #setTime(long)} takes the moment (epoch milliseconds; seconds are accepted too).
 */
public class CountDownTextView extends AppCompatTextView {
    private String hintText = "";
    private long endTime;
    /**
     * Checked first in tick, so a run that was already queued when stop was called does nothing.
     */
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long left = endTime - System.currentTimeMillis();
            if (left <= 0) {
                running = false;
                setText(hintText + "00:00:00");
                setVisibility(GONE);
                return;
            }
            // Hours are not wrapped at 24, so more than a day shows as e.g. 26:00:00; with
            // 3,725,000 ms left the text is the hint followed by 01:02:05.
            long seconds = left / 1000;
            setText(String.format(Locale.US, "%s%02d:%02d:%02d", hintText, seconds / 3600, (seconds / 60) % 60, seconds % 60));
            postDelayed(this, 1000);
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHintText(String hintText) {
        this.hintText = hintText == null ? "" : hintText;
    }

    /** The moment the count-down ends. */
    public void setTime(long endTime) {
        // a value below 10^12 is in seconds
        this.endTime = endTime < 1_000_000_000_000L ? endTime * 1000 : endTime;
    }

    public void start() {
        // Clearing first keeps a second start call from leaving two chains of tick posts running.
        removeCallbacks(tick);
        running = true;
        setVisibility(VISIBLE);
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Same clearing on reattach; the immediate run brings the text up to date for the time
            // that passed while detached.
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

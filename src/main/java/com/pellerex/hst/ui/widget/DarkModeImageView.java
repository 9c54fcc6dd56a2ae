/*
 * Reads the night flag from the configuration at construction and again on each configuration
 * change, then either sets a colour filter that scales the image's colours down or removes the
 * filter.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 暗黑模式下把图片压暗一些显示的 ImageView，日间模式原样显示
 */
public class DarkModeImageView extends AppCompatImageView {
    /** 暗黑模式下的亮度 */
    private static final float DARK_BRIGHTNESS = 0.8f;

    public DarkModeImageView(Context context) {
        super(context);
        applyMode(context.getResources().getConfiguration());
    }

    public DarkModeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMode(context.getResources().getConfiguration());
    }

    public DarkModeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMode(context.getResources().getConfiguration());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyMode(newConfig);
    }

    private void applyMode(Configuration configuration) {
        // Only the night bits of uiMode are compared, so an undefined night mode is treated as
        // day.
        boolean dark = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (dark) {
            ColorMatrix matrix = new ColorMatrix();
            // Red, green and blue are scaled by 0.8 while alpha keeps a factor of 1, e.g. a
            // channel of 200 becomes 160 and transparency is unchanged.
            matrix.setScale(DARK_BRIGHTNESS, DARK_BRIGHTNESS, DARK_BRIGHTNESS, 1f);
            setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            // Removes the view's colour filter, including the dark filter set earlier, so
            // switching back to day shows the image unchanged.
            clearColorFilter();
        }
    }
}

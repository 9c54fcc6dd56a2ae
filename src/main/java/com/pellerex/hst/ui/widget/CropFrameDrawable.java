/*
 * Paints a white outline over its bounds and an L-shaped mark at each corner, each mark built from
 * one horizontal and one vertical filled bar. Corners are 20 dp long and bars 3 dp thick, rounded
 * to whole pixels, and getCornerWidth and getCornerHeight both return that corner length. Alpha
 * and colour filters are applied to both paints.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The crop frame of {@link CropImageView}: a white border with thick corners (the handles the user
 * drags; {@link #getCornerWidth()}/{@link #getCornerHeight()} are their touch size).
 */
public class CropFrameDrawable extends Drawable {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cornerSize;
    private final int cornerStroke;

    public CropFrameDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; at density 1.5 the corner is 30
        // px.
        cornerSize = (int) (20 * density + 0.5f);
        // At density 1.5 this is 4.5 + 0.5, so the bars come out 5 px thick rather than 4.
        cornerStroke = (int) (3 * density + 0.5f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Never thinner than 1 px, so the outline stays visible at low densities.
        borderPaint.setStrokeWidth(Math.max(1, density));
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(Color.WHITE);
    }

    public int getCornerWidth() {
        return cornerSize;
    }

    public int getCornerHeight() {
        return cornerSize;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        // The outline stroke is centred on the bounds edge, so half of it lies outside the bounds,
        // while the corner bars lie fully inside.
        canvas.drawRect(r, borderPaint);
        int s = cornerSize;
        int t = cornerStroke;
        // top-left, top-right, bottom-left, bottom-right: one horizontal and one vertical bar each
        canvas.drawRect(r.left, r.top, r.left + s, r.top + t, cornerPaint);
        canvas.drawRect(r.left, r.top, r.left + t, r.top + s, cornerPaint);
        canvas.drawRect(r.right - s, r.top, r.right, r.top + t, cornerPaint);
        canvas.drawRect(r.right - t, r.top, r.right, r.top + s, cornerPaint);
        // The bottom pair mirrors the top pair, measured up from r.bottom; with s 40 and t 6 on
        // bounds 0..300 the bottom-left bars cover y 294..300 and y 260..300.
        canvas.drawRect(r.left, r.bottom - t, r.left + s, r.bottom, cornerPaint);
        canvas.drawRect(r.left, r.bottom - s, r.left + t, r.bottom, cornerPaint);
        canvas.drawRect(r.right - s, r.bottom - t, r.right, r.bottom, cornerPaint);
        canvas.drawRect(r.right - t, r.bottom - s, r.right, r.bottom, cornerPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
        cornerPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        borderPaint.setColorFilter(colorFilter);
        cornerPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because everything between the lines is left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}

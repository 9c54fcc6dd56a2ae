package com.pellerex.hst.util.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * Draws its text as a small tag: smaller text in its own colour on a rounded background, or in a
 * rounded outline when stroke is set; vertically centred on the line.
 */
public class MarkupBackgroundSpan extends ReplacementSpan {

    private final float radius;
    private final float padding;
    private final float textSize;
    private final int textColor;
    private final int bgColor;
    private final boolean stroke;
    private final float strokeWidth;

    /**
     * @param radiusDp   corner radius in dp
     * @param paddingDp  space left and right of the text in dp
     * @param textSizeSp the tag's text size in sp
     * @param textColor  colour of the text (a colour, not a resource)
     * @param bgColor    colour of the background, or of the outline when stroke
     * @param stroke     outline instead of a filled background
     */
    public MarkupBackgroundSpan(Context context, float radiusDp, float paddingDp, int textSizeSp,
                                int textColor, int bgColor, boolean stroke) {
        this.radius = dp(context, radiusDp);
        this.padding = dp(context, paddingDp);
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.stroke = stroke;
        this.strokeWidth = dp(context, 0.5f);
    }

    private static float dp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint tagPaint = tagPaint(paint);
        return Math.round(tagPaint.measureText(text, start, end) + 2 * padding + strokeWidth * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint tagPaint = tagPaint(paint);
        Paint.FontMetrics tagMetrics = tagPaint.getFontMetrics();
        float textHeight = tagMetrics.descent - tagMetrics.ascent;
        // centre of the line's text, from the surrounding paint's metrics
        Paint.FontMetrics lineMetrics = paint.getFontMetrics();
        float centerY = y + (lineMetrics.ascent + lineMetrics.descent) / 2f;
        float width = tagPaint.measureText(text, start, end) + 2 * padding;
        float half = strokeWidth;
        RectF rect = new RectF(x + half, centerY - textHeight / 2f - half,
                x + half + width, centerY + textHeight / 2f + half);

        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        if (stroke) {
            bgPaint.setStyle(Paint.Style.STROKE);
            bgPaint.setStrokeWidth(strokeWidth);
        } else {
            bgPaint.setStyle(Paint.Style.FILL);
        }
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        tagPaint.setColor(textColor);
        float baseline = centerY - (tagMetrics.ascent + tagMetrics.descent) / 2f;
        canvas.drawText(text, start, end, rect.left + padding, baseline, tagPaint);
    }

    private Paint tagPaint(Paint paint) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        tagPaint.setAntiAlias(true);
        tagPaint.setShader(null);
        return tagPaint;
    }
}

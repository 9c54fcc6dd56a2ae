package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 胶囊形背景的文字（签到按钮）：背景由 mPaint 画成两端半圆的圆角矩形，颜色和填充/描边由调用方设置
 */
public class RoundTextView extends AppCompatTextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
    }

    public void setMPaintColor(int color) {
        setMPaintColor(color, Paint.Style.FILL);
    }

    public void setMPaintColor(int color, Paint.Style style) {
        mPaint.setColor(color);
        mPaint.setStyle(style);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStyle() == Paint.Style.FILL ? 0f : mPaint.getStrokeWidth() / 2f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, mPaint);
        super.onDraw(canvas);
    }
}

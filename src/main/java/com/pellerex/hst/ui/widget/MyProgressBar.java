/*
 * Progress bar that, after the normal drawing, paints the current progress value with a percent
 * sign, using a filled, antialiased 12sp paint that every constructor creates.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.pellerex.hst.R;
import com.pellerex.hst.util.DensityUtils;

public class MyProgressBar extends ProgressBar {

    private Paint paint;

    public MyProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.color_333333));
        // spToPx makes the label size follow the user's font scale.
        paint.setTextSize(DensityUtils.spToPx(getContext(), 12f));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text starts at half the width with its baseline at two thirds of the height: progress 45
        // on a 200x60 bar draws "45%" from x 100 at baseline 40, and the raw value is printed
        // without scaling by getMax.
        canvas.drawText(getProgress() + "%", getWidth()/2, 2*getHeight()/3, paint);
    }

}

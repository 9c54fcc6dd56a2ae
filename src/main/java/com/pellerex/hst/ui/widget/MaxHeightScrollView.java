/*
 * Scroll view whose height can be capped by a layout attribute or setMaxHeight; with a cap,
 * onMeasure replaces the parent's height spec with AT_MOST, so the view wraps short content and
 * scrolls past the cap.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.pellerex.hst.R;

public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // A missing attribute keeps the field's 0; MATCH_PARENT and WRAP_CONTENT come back
        // negative, and like 0 they leave the parent spec in use.
        maxHeight = ta.getLayoutDimension(0, maxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        // Takes effect on the next measure pass, since no layout is requested here.
        this.maxHeight = maxHeight;
    }

}

/*
 * A ConstraintLayout that makes itself, and the space it gives its children, a square whose side
 * is the width it is given.
 */
package com.pellerex.hst.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MyLinearLayout extends ConstraintLayout {
    public MyLinearLayout(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
    }

    public MyLinearLayout(Context context, AttributeSet atts) {
        super(context, atts);
    }

    public MyLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A default of 0 means an UNSPECIFIED width measures as 0; for an EXACTLY or AT_MOST width
        // of 720 the side is 720. Both specs are then rewritten as EXACTLY that width, so the
        // parent's height spec is ignored.
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        //高度和宽度一样
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}

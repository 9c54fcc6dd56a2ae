package com.pellerex.hst.util.span;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A tag after a name or before a title (作者, 自己, 置顶 ...), with its colours given as colour
 * resources; drawn as {@link MarkupBackgroundSpan}. (util.LabelSpan's caller uses this class too.)
 */
public class LabelSpan extends MarkupBackgroundSpan {

    public LabelSpan(float radiusDp, float paddingDp, int textSizeSp, int textColorRes, int bgColorRes,
                     boolean stroke, Context context) {
        super(context, radiusDp, paddingDp, textSizeSp, ContextCompat.getColor(context, textColorRes),
                ContextCompat.getColor(context, bgColorRes), stroke);
    }
}

package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pellerex.hst.ui.common.bean.TextGradientColorBean;

/**
 * 昵称文字：按用户等级的颜色（纯色或渐变）显示，null 时用布局里的文字颜色
 */
public class LevelColorTextView extends AppCompatTextView {
    private LevelColorHelper helper;

    public LevelColorTextView(Context context) {
        super(context);
        init();
    }

    public LevelColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LevelColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        helper = new LevelColorHelper(this);
    }

    public void setGradientColorBean(TextGradientColorBean bean) {
        helper.setColorBean(bean);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.applyShader();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (helper != null) {
            helper.applyShader();
        }
    }
}

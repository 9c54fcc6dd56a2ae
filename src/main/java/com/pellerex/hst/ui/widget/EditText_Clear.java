/*
 * Search field that keeps a search icon at the start and shows a clear icon at the end only while
 * it is focused and has text. Both compound drawables are reset on every text or focus change, and
 * releasing a touch over the end icon's area empties the text.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.pellerex.hst.R;

public class EditText_Clear extends androidx.appcompat.widget.AppCompatEditText {


    private Drawable clearIcon;
    private Drawable searchIcon;

    public EditText_Clear(Context context) {
        super(context);
        initIcons();
    }

    public EditText_Clear(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcons();
    }

    public EditText_Clear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcons();
    }

    private void initIcons() {
        clearIcon = getResources().getDrawable(R.drawable.clear);

        searchIcon = getResources().getDrawable(R.mipmap.home_icon_search);
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The focus check keeps the clear icon hidden when text is set on an unfocused field.
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, visible ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit band is the icon's width just inside the right padding; for example, width
            // 600, right padding 20 and a 48-pixel icon accept x from 532 to 580. The event still
            // goes on to super either way.
            if (clearIcon != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - clearIcon.getBounds().width())) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}

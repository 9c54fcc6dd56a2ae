package com.pellerex.hst.util.span;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.pellerex.hst.ui.common.bean.TextGradientColorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours a name or comment with the user's colour: one colour as it is, several as a
 * left-to-right gradient over the coloured text (which starts after the text before it on the
 * line); the dark colours in dark mode.
 */
public class CommentTextSpan extends CharacterStyle implements UpdateAppearance {

    private final int[] colors;
    private final String before;
    private final String text;

    public CommentTextSpan(Context context, TextGradientColorBean bean, String before, String text) {
        this.before = before == null ? "" : before;
        this.text = text == null ? "" : text;
        boolean dark = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        List<Integer> parsed = new ArrayList<>();
        if (bean != null) {
            if (dark && bean.getDarkColors() != null) {
                for (String c : bean.getDarkColors()) addColor(parsed, c);
            }
            if (parsed.isEmpty() && bean.getColors() != null) {
                for (String c : bean.getColors()) addColor(parsed, c);
            }
        }
        colors = new int[parsed.size()];
        for (int i = 0; i < colors.length; i++) colors[i] = parsed.get(i);
    }

    private static void addColor(List<Integer> into, String color) {
        try {
            into.add(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException ignored) {
            // a colour the server wrote wrongly is left out
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (colors.length == 0) return;
        if (colors.length == 1) {
            paint.setShader(null);
            paint.setColor(colors[0]);
            return;
        }
        float start = paint.measureText(before);
        float end = start + Math.max(1f, paint.measureText(text));
        paint.setShader(new LinearGradient(start, 0, end, 0, colors, null, Shader.TileMode.CLAMP));
    }
}

package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import com.pellerex.hst.ui.common.bean.TextGradientColorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按用户等级的昵称颜色给 TextView 上色：一个颜色为纯色，多个颜色为从左到右的渐变，
 * 暗黑模式用 darkColors；没有颜色时恢复原来的文字颜色。
 * LevelColorTextView 与 LevelColorEditText 共用。
 */
final class LevelColorHelper {
    private final TextView textView;
    private final ColorStateList defaultColors;
    private int[] gradient;

    LevelColorHelper(TextView textView) {
        this.textView = textView;
        this.defaultColors = textView.getTextColors();
    }

    static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    void setColorBean(TextGradientColorBean bean) {
        gradient = null;
        textView.getPaint().setShader(null);
        int[] colors = parse(bean);
        if (colors.length == 0) {
            textView.setTextColor(defaultColors);
        } else if (colors.length == 1) {
            textView.setTextColor(colors[0]);
        } else {
            gradient = colors;
            textView.setTextColor(colors[0]);
            applyShader();
        }
        textView.invalidate();
    }

    /** 文字宽度变化后重新铺渐变 */
    void applyShader() {
        if (gradient == null) {
            return;
        }
        CharSequence text = textView.getText();
        float textWidth = text == null ? 0 : textView.getPaint().measureText(text.toString());
        float width = Math.max(1f, Math.min(textWidth,
                textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight()));
        if (width <= 1f) {
            width = Math.max(1f, textWidth);
        }
        float start = textView.getPaddingLeft();
        textView.getPaint().setShader(new LinearGradient(start, 0, start + width, 0,
                gradient, null, Shader.TileMode.CLAMP));
    }

    private int[] parse(TextGradientColorBean bean) {
        if (bean == null) {
            return new int[0];
        }
        List<String> source = bean.getColors();
        if (isDarkMode(textView.getContext()) && bean.getDarkColors() != null && !bean.getDarkColors().isEmpty()) {
            source = bean.getDarkColors();
        }
        List<Integer> parsed = new ArrayList<>();
        if (source != null) {
            for (String value : source) {
                if (value == null || value.trim().isEmpty()) {
                    continue;
                }
                String color = value.trim();
                if (!color.startsWith("#")) {
                    color = "#" + color;
                }
                try {
                    parsed.add(Color.parseColor(color));
                } catch (IllegalArgumentException ignored) {
                    // 颜色串不合法时跳过
                }
            }
        }
        int[] result = new int[parsed.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = parsed.get(i);
        }
        return result;
    }
}

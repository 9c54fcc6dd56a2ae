/*
 * Holds one text color choice: an id, light and dark color lists, and lock and select flags. The
 * three-argument constructor sets the id and both lists but leaves lock and select false; the
 * no-arg one starts with empty lists.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 昵称/评论的文字颜色：一个颜色为纯色，多个颜色为渐变色；暗黑模式用 darkColors
 */
public class TextGradientColorBean implements Serializable {
    private long id;
    /**
     * Strings are not parsed here; an empty list, the default, holds no color at all.
     */
    private List<String> colors = new ArrayList<>();
    private List<String> darkColors = new ArrayList<>();
    /**
     * Lock and select are separate flags; this class lets a locked entry be marked selected too.
     */
    private boolean lock;
    private boolean select;

    public TextGradientColorBean() {
    }

    public TextGradientColorBean(long id, List<String> colors, List<String> darkColors) {
        this.id = id;
        this.colors = colors;
        this.darkColors = darkColors;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public List<String> getDarkColors() {
        return darkColors;
    }

    public void setDarkColors(List<String> darkColors) {
        this.darkColors = darkColors;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}

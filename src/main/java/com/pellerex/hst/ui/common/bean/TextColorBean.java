/*
 * Holds a color choice: a light and a dark color string, an id and a selection flag. The
 * three-argument constructor sets everything but select, which stays false until setSelect is
 * called. Color strings are stored without parsing.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class TextColorBean implements Serializable {
    private String color;
    private String darkColor;
    private long id;
    private boolean select;

    public TextColorBean() {
    }

    public TextColorBean(long id, String color, String darkColor) {
        this.id = id;
        this.color = color;
        this.darkColor = darkColor;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDarkColor() {
        return darkColor;
    }

    public void setDarkColor(String darkColor) {
        this.darkColor = darkColor;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

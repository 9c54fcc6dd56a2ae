/*
 * Wraps a list of Style groups, each holding Config options. The list starts empty, but
 * setStyles(null) makes getStyles return null.
 */
package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AIFilterGroupsBean implements Serializable {
    private List<Style> styles = new ArrayList<>();

    public List<Style> getStyles() {
        return styles;
    }

    public void setStyles(List<Style> styles) {
        this.styles = styles;
    }
}

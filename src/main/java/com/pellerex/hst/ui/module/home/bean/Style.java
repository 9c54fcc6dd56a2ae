/*
 * Groups Config options under a category name. configs starts as an empty list, so a new Style can
 * be iterated at once, but setConfigs(null) undoes that.
 */
package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Style implements Serializable {
    private String categoryName;
    private List<Config> configs = new ArrayList<>();

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Config> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Config> configs) {
        this.configs = configs;
    }
}

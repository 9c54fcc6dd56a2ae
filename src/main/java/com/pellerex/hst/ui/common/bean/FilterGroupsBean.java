/*
 * Describes one filter group: a name, a list of Option entries with their checked state, and a
 * multiple flag. The flag is only stored; this class puts no limit on how many options are
 * checked.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterGroupsBean implements Serializable {
    private List<Option> filters = new ArrayList<>();

    public List<Option> getFilters() {
        return filters;
    }

    public void setFilters(List<Option> filters) {
        this.filters = filters;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean multiple;

    public boolean getMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }
}

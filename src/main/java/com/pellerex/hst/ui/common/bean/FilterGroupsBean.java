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
}

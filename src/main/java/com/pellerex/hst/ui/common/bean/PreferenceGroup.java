/*
 * Names one preference group, states whether it allows several choices, and holds its Option list.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup implements Serializable {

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

    /**
     * Empty rather than null by default, so a fresh instance can be iterated without a null check
     * until the setter replaces the list.
     */
    private List<Option> optionList = new ArrayList<>();

    public List<Option> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<Option> optionList) {
        this.optionList = optionList;
    }
}

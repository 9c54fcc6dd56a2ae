/*
 * Bundles a list of PreferenceGroup entries with a hasGender flag; the list starts empty and the
 * flag false, so an unfilled instance reads as no groups and no gender.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreferenceOptionListBean implements Serializable {

    private List<PreferenceGroup> preferenceGroup = new ArrayList<>();

    public List<PreferenceGroup> getPreferenceGroup() {
        return preferenceGroup;
    }

    public void setPreferenceGroup(List<PreferenceGroup> preferenceGroup) {
        this.preferenceGroup = preferenceGroup;
    }

    private boolean hasGender;

    public boolean getHasGender() {
        return hasGender;
    }

    public void setHasGender(boolean hasGender) {
        this.hasGender = hasGender;
    }
}

/*
 * Holds the user's chosen preference options as a list of Option entries, empty until set; each
 * entry carries its own checked flag.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserPreferences implements Serializable {

    private List<Option> preferences = new ArrayList<>();

    public List<Option> getPreferences() {
        return preferences;
    }

    public void setPreferences(List<Option> preferences) {
        this.preferences = preferences;
    }
}

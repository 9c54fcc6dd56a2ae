/*
 * Holds one selectable choice: a key, a name and a checked flag that starts false.
 * FilterGroupsBean, PreferenceGroup and UserPreferences keep lists of these.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class Option implements Serializable {
    private String key;
    private boolean checked;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Two strings for a C+ combo, nameIcon and link, with a getter and setter each. Both start null,
 * and nothing here checks their format.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class CplusComboBean implements Serializable {
    private String nameIcon;
    private String link;

    public String getNameIcon() {
        return nameIcon;
    }

    public void setNameIcon(String nameIcon) {
        this.nameIcon = nameIcon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}

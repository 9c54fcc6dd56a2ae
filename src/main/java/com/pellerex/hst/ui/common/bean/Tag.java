/*
 * Wraps a single tag name so tag lists serialize as objects.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class Tag implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

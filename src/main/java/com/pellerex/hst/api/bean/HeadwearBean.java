/*
 * A Serializable holder of one image string, which stays null until setImage is called.
 */
package com.pellerex.hst.api.bean;

import java.io.Serializable;

public class HeadwearBean implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

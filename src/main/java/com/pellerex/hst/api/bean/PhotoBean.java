/*
 * A serializable list of image references with the index of the one to show first.
 */
package com.pellerex.hst.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoBean implements Serializable {
    private List<String> images = new ArrayList<>();
    /**
     * The index defaults to 0 and is not checked against the size of the list.
     */
    private int showIndex;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }
}

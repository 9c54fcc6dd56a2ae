/*
 * One image search history entry: an id, an image URL, a deduct flag and a creation time.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class SearchImgHistoriesBean implements Serializable {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private boolean deduct;

    public boolean getDeduct() {
        return deduct;
    }

    public void setDeduct(boolean deduct) {
        this.deduct = deduct;
    }

    /**
     * Kept as a String, so it holds whatever text was set; sorting or grouping by it needs parsing
     * first.
     */
    private String createAt;

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}

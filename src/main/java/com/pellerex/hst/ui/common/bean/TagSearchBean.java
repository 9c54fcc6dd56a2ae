/*
 * Holds a list of Tag entries that starts empty, so an unset instance yields an empty list.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagSearchBean implements Serializable {

    private List<Tag> tags = new ArrayList<>();

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}

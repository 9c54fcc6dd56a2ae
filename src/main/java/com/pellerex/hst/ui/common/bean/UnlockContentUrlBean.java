/*
 * Pairs a url with userAdvanceContentId and worksAdvanceContentId as a plain Serializable holder
 * with no validation or derived values. Unset ids read as 0 and url as null, so an id of 0 cannot
 * be told apart from one never set.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class UnlockContentUrlBean implements Serializable {

    private long userAdvanceContentId;
    private long worksAdvanceContentId;
    private String url;

    public long getUserAdvanceContentId() {
        return userAdvanceContentId;
    }

    public void setUserAdvanceContentId(long userAdvanceContentId) {
        this.userAdvanceContentId = userAdvanceContentId;
    }

    public long getWorksAdvanceContentId() {
        return worksAdvanceContentId;
    }

    public void setWorksAdvanceContentId(long worksAdvanceContentId) {
        this.worksAdvanceContentId = worksAdvanceContentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

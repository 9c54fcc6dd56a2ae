/*
 * Holds the header data of a profile page: two image URLs plus the fields described on name.
 * UserViewModel builds a fresh instance from either a painter or a user record, and changes follow
 * and fansNum in place after a follow request succeeds.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class UserUIDataBean implements Serializable {

    /**
     * Filled from the painter's largeCoverImageUrl or, for a plain user, from largeFaceUrl.
     */
    private String largeCoverImageUrl;

    public String getLargeCoverImageUrl() {
        return largeCoverImageUrl;
    }

    public void setLargeCoverImageUrl(String largeCoverImageUrl) {
        this.largeCoverImageUrl = largeCoverImageUrl;
    }

    private String wapHomepageImageUrl;

    public String getWapHomepageImageUrl() {
        return wapHomepageImageUrl;
    }

    public void setWapHomepageImageUrl(String wapHomepageImageUrl) {
        this.wapHomepageImageUrl = wapHomepageImageUrl;
    }

    /** The header of the page: the name, the intro, the fans and whether the viewer follows. */
    private String name;
    private String intro;
    /**
     * An int that UserViewModel keeps at zero or above when it adjusts the count locally.
     */
    private int fansNum;
    private boolean follow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}

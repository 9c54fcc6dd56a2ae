/*
 * All five counts are int, so a count the data source omits reads 0 rather than absent, and none
 * can exceed Integer.MAX_VALUE (2147483647). CBAccountBean holds its coin count as a long instead,
 * and nothing here keeps fansNum in step with the fan counts in UserBean or ObserveUserBean.
 */
package com.pellerex.hst.ui.module.mine.bean;

import java.io.Serializable;

/** 我的页的统计：作品、粉丝、关注、金币、钻石数 */
public class CountInfoBean implements Serializable {
    private int worksNum;
    private int fansNum;
    private int followNum;
    private int coinNum;
    private int diamondNum;

    public int getWorksNum() {
        return worksNum;
    }

    public void setWorksNum(int worksNum) {
        this.worksNum = worksNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }
}

/*
 * Keeps per-record prompt counters and a first-order-discount flag for a gift window, saved
 * through ShowGiftWindowBeanCursor.
 */
package com.pellerex.hst.manage.bean;

public class ShowGiftWindowBean {
    /**
     * Starts true, so objects built with the three-argument constructor keep the flag set.
     */
    private boolean firstOrderDiscount=true;
    private long id;
    private int showCount;  //折扣券领取提示次数
    private int inToCount;  //进入提醒次数

    public ShowGiftWindowBean(long id, int showCount, int inToCount) {
        this.id = id;
        this.showCount = showCount;
        this.inToCount = inToCount;
    }

    /**
     * Sets only the id and the flag, leaving showCount and inToCount at 0.
     */
    public ShowGiftWindowBean(long id,boolean firstOrderDiscount) {
        this.id = id;
        this.firstOrderDiscount = firstOrderDiscount;
    }

    public boolean isFirstOrderDiscount() {
        return firstOrderDiscount;
    }

    public void setFirstOrderDiscount(boolean firstOrderDiscount) {
        this.firstOrderDiscount = firstOrderDiscount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getInToCount() {
        return inToCount;
    }

    public void setInToCount(int inToCount) {
        this.inToCount = inToCount;
    }
}

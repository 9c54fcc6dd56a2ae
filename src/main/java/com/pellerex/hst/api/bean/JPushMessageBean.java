/*
 * A serializable push message with a type, title, extra text, notify text and an unread count; a
 * nested type holds a first-order offer's end time and discount.
 */
package com.pellerex.hst.api.bean;

import java.io.Serializable;

public class JPushMessageBean implements Serializable {
    private String type;
    private String title;
    /**
     * The extra data arrives as a raw string; the nested extra class is a separate type and is not
     * filled from this field here.
     */
    private String extra;
    /**
     * The notify text is stored as given, with no check on its content.
     */
    private String notify;
    /** 未读消息数（sys_msg / pm_msg），小于 0 时由页面自己去拉取 */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    /**
     * The class shares its lowercase name with the extra field but is a separate type, referred to
     * as JPushMessageBean.extra.
     */
    public static class extra implements Serializable {
        /** 首单优惠的截止时间（毫秒） */
        private long expireTime;
        /** 首单优惠的折扣 */
        private String discount;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }
}

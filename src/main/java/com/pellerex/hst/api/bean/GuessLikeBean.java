/*
 * A serializable list of recommendation entries: each entry is either a content item with a title,
 * image, link, resource type and id and up to two corner markups, or one that also carries an ad,
 * either the app's own ADBean or a JiGuang native ad.
 */
package com.pellerex.hst.api.bean;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import com.pellerex.hst.manage.bean.ADBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuessLikeBean implements Serializable {
    /**
     * The list starts empty, so getItems returns null only after setItems(null).
     */
    private List<ItemsBean> items = new ArrayList<>();

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        // The list passed in is stored by reference, not copied, so later changes to it show
        // through getItems.
        this.items = items;
    }

    /**
     * One entry of the list; none of its fields are checked or filled in by default.
     */
    public static class ItemsBean implements Serializable {
        private String title;
        private String imageUrl;
        private String linkUrl;
        /**
         * The resource type and resource id are kept as raw numbers; nothing here says what they
         * mean.
         */
        private int resourceType;
        private long resourceId;
        /**
         * The left and right markups are separate and either may be null.
         */
        private MarkupBean leftMarkup;
        private MarkupBean rightMarkup;
        /**
         * Both ad fields are null for a plain content item; code that reads an entry has to test
         * them to tell an ad apart.
         */
        private ADBean adBean;
        private ADJgNativeAdInfo jgAdBean;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public long getResourceId() {
            return resourceId;
        }

        public void setResourceId(long resourceId) {
            this.resourceId = resourceId;
        }

        public MarkupBean getLeftMarkup() {
            return leftMarkup;
        }

        public void setLeftMarkup(MarkupBean leftMarkup) {
            this.leftMarkup = leftMarkup;
        }

        public MarkupBean getRightMarkup() {
            return rightMarkup;
        }

        public void setRightMarkup(MarkupBean rightMarkup) {
            this.rightMarkup = rightMarkup;
        }

        public ADBean getAdBean() {
            return adBean;
        }

        public void setAdBean(ADBean adBean) {
            this.adBean = adBean;
        }

        public ADJgNativeAdInfo getJgAdBean() {
            return jgAdBean;
        }

        public void setJgAdBean(ADJgNativeAdInfo jgAdBean) {
            this.jgAdBean = jgAdBean;
        }
    }

    /**
     * A corner label, which may have text, a text color, a background color and an image; the
     * colors are kept as strings in whatever form they arrive.
     */
    public static class MarkupBean implements Serializable {
        private String text;
        private String color;
        private String bgColor;
        private String imageUrl;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}

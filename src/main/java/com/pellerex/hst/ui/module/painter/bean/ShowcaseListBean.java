/*
 * Serializable data holder for one showcase entry: an id, a name, a cover image, a price range and
 * two lists of tags, all read and written through plain getters and setters.
 */
package com.pellerex.hst.ui.module.painter.bean;

import com.pellerex.hst.ui.common.bean.ImagesBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowcaseListBean implements Serializable {
    private long id;
    private String name;
    private ImagesBean coverImage;
    /**
     * priceMin and priceMax are stored as given; nothing here keeps priceMin at or below priceMax.
     */
    private double priceMin;
    private double priceMax;
    /**
     * Both tag lists start empty rather than null, but the setters accept any value, including
     * null, so non-null holds only until a setter runs.
     */
    private List<TagBean> styleTags = new ArrayList<>();
    private List<TagBean> catalogTags = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImagesBean getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(ImagesBean coverImage) {
        this.coverImage = coverImage;
    }

    public double getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(double priceMin) {
        this.priceMin = priceMin;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(double priceMax) {
        this.priceMax = priceMax;
    }

    public List<TagBean> getStyleTags() {
        return styleTags;
    }

    public void setStyleTags(List<TagBean> styleTags) {
        this.styleTags = styleTags;
    }

    public List<TagBean> getCatalogTags() {
        return catalogTags;
    }

    public void setCatalogTags(List<TagBean> catalogTags) {
        this.catalogTags = catalogTags;
    }
}

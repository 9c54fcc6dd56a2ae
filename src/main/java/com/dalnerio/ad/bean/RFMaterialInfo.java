// The app's own ad library: the material of a loaded ad as the app reads it.
package com.dalnerio.ad.bean;

import com.dalnerio.core.data.AdData;

import java.util.ArrayList;
import java.util.List;

/**
 * A snapshot of the ad data taken at construction; later changes to that data are not seen.
 */
public class RFMaterialInfo {
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final List<String> imageUrls;
    private final String videoUrl;

    public RFMaterialInfo(AdData data) {
        title = data != null ? data.getTitle() : null;
        desc = data != null ? data.getDesc() : null;
        iconUrl = data != null ? data.getIconUrl() : null;
        // The image list is copied, so edits to the source list do not reach it; null data gives
        // an empty list rather than null, but non-null data must return a non-null list.
        imageUrls = data != null ? new ArrayList<>(data.getImageUrls()) : new ArrayList<String>();
        videoUrl = data != null ? data.getVideoUrl() : null;
    }

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getIconUrl() { return iconUrl; }
    /**
     * Returns the held list itself, so a caller's edits change this object.
     */
    public List<String> getImageUrls() { return imageUrls; }
    public String getVideoUrl() { return videoUrl; }
}

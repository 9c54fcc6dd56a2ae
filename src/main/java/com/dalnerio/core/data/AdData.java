// The app's own ad library: the material of one ad as its server sends it.
package com.dalnerio.core.data;

import java.util.ArrayList;
import java.util.List;

public class AdData {
    private String title;
    private String desc;
    private String iconUrl;
    private List<String> imageUrls = new ArrayList<>();
    private String videoUrl;
    private int bidPrice;
    private long expireSeconds;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getIconUrl() { return iconUrl; }
    public List<String> getImageUrls() { return imageUrls; }
    public String getVideoUrl() { return videoUrl; }
    public int getBidPrice() { return bidPrice; }
    public long getExpireSeconds() { return expireSeconds; }
}

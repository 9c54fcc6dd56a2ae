// Stand-in for the app's own ad library (com.dalnerio), missing from the sources: the material of one ad as its server sends it.
package com.dalnerio.core.data;

import java.util.ArrayList;
import java.util.List;

public class AdData {
    private String title;
    private String desc;
    private String iconUrl;
    private List<String> imageUrls = new ArrayList<>();
    private String videoUrl;
    private String clickUrl;
    private int bidPrice;
    private long expireSeconds;
    private AppDetail appDetail;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public List<String> getImageUrls() { return imageUrls; }
    public void setImageUrls(List<String> imageUrls) { this.imageUrls = imageUrls != null ? imageUrls : new ArrayList<String>(); }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getClickUrl() { return clickUrl; }
    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
    public int getBidPrice() { return bidPrice; }
    public void setBidPrice(int bidPrice) { this.bidPrice = bidPrice; }
    public long getExpireSeconds() { return expireSeconds; }
    public void setExpireSeconds(long expireSeconds) { this.expireSeconds = expireSeconds; }
    public AppDetail getAppDetail() { return appDetail; }
    public void setAppDetail(AppDetail appDetail) { this.appDetail = appDetail; }
}

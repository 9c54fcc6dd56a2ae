// Stand-in for the core of the app's own ad library (com.dalnerio.core), missing from the sources: a cached ad row (table ad_cache_info).
package com.dalnerio.core.db.entity;

public class AdInfo {
    private int id;
    private String posId;
    private String material;
    private String adType;
    private long expireSeconds;
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public long getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(long expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** Whether the cached ad has outlived its expire seconds (createTime in milliseconds). */
    public boolean isExpired() {
        return expireSeconds > 0 && System.currentTimeMillis() - createTime >= expireSeconds * 1000L;
    }
}

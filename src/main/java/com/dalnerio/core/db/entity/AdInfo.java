// The app's own ad library, its core: a cached ad row (table ad_cache_info).
package com.dalnerio.core.db.entity;

/**
 * A cached row in memory; of its fields, only material can be read back through a getter.
 */
public class AdInfo {
    /**
     * This holds the row's _id value.
     */
    private int id;
    private String posId;
    private String material;
    private String adType;
    private long expireSeconds;
    /**
     * createTime and expireSeconds hold the row's create_time and expire_seconds.
     */
    private long createTime;

    public void setId(int id) {
        this.id = id;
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

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setExpireSeconds(long expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

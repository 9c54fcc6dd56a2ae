/*
 * Holds the details of the app behind an ad, copied once from an AppDetail in the constructor and
 * then only read through getters. No setters exist, so each value stays as it was at creation.
 */
package com.dalnerio.ad.bean;

import com.dalnerio.core.data.AppDetail;

/**
 * <pre>
 *
 *     desc   : 当前广告的app详情
 * </pre>
 */
public class AppInfo {

    private String name;
    private String developer;
    private String version;

    private String iconUrl;

    private String permissionsUrl;
    private String permissionsInfo;
    private String privacyUrl;
    private String descriptionUrl;

    public AppInfo(AppDetail appDetail) {
        // A null AppDetail is accepted rather than rejected: every field then stays null, so each
        // getter returns null.
        if (appDetail != null) {
            this.name = appDetail.getName();
            this.developer = appDetail.getDeveloper();
            this.version = appDetail.getVersion();
            this.iconUrl = appDetail.getIconUrl();

            // The link and permission text fields are copied the same way, straight from the
            // matching AppDetail getters.
            this.permissionsUrl = appDetail.getPermissionsUrl();
            this.permissionsInfo = appDetail.getPermissionsInfo();
            this.privacyUrl = appDetail.getPrivacyUrl();
            this.descriptionUrl = appDetail.getDescriptionUrl();
        }
    }

    /**
     * 应用名称
     */
    public String getName() {
        // Getters return the stored value as is, which may be null for a missing detail.
        return name;
    }

    /**
     * 应用开发者
     */
    public String getDeveloper() {
        return developer;
    }

    /**
     * 版本号
     */
    public String getVersion() {
        return version;
    }

    /**
     * 应用图标的链接
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * 应用权限页面链接
     */
    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    /**
     * 应用权限的文字信息
     */
    public String getPermissionsInfo() {
        return permissionsInfo;
    }

    /**
     * 隐私协议链接
     */
    public String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * 应用功能介绍页面链接
     */
    public String getDescriptionUrl() {
        return descriptionUrl;
    }
}

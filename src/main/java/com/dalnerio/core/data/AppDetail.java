// The app's own ad library: the details of an advertised app.
package com.dalnerio.core.data;

/**
 * The details are read-only here: each getter returns its field as stored, and that is null for a
 * field that was never filled.
 */
public class AppDetail {
    private String name;
    private String developer;
    private String version;
    private String iconUrl;
    /**
     * Permissions come both as a page address and as inline text, while privacy and description
     * are given only as addresses.
     */
    private String permissionsUrl;
    private String permissionsInfo;
    private String privacyUrl;
    private String descriptionUrl;

    public String getName() { return name; }
    public String getDeveloper() { return developer; }
    public String getVersion() { return version; }
    public String getIconUrl() { return iconUrl; }
    public String getPermissionsUrl() { return permissionsUrl; }
    public String getPermissionsInfo() { return permissionsInfo; }
    public String getPrivacyUrl() { return privacyUrl; }
    public String getDescriptionUrl() { return descriptionUrl; }
}

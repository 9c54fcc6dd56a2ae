// Stand-in for the app's own ad library (com.dalnerio), missing from the sources: the details of an advertised app.
package com.dalnerio.core.data;

public class AppDetail {
    private String name;
    private String developer;
    private String version;
    private String iconUrl;
    private String permissionsUrl;
    private String permissionsInfo;
    private String privacyUrl;
    private String descriptionUrl;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDeveloper() { return developer; }
    public void setDeveloper(String developer) { this.developer = developer; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getPermissionsUrl() { return permissionsUrl; }
    public void setPermissionsUrl(String permissionsUrl) { this.permissionsUrl = permissionsUrl; }
    public String getPermissionsInfo() { return permissionsInfo; }
    public void setPermissionsInfo(String permissionsInfo) { this.permissionsInfo = permissionsInfo; }
    public String getPrivacyUrl() { return privacyUrl; }
    public void setPrivacyUrl(String privacyUrl) { this.privacyUrl = privacyUrl; }
    public String getDescriptionUrl() { return descriptionUrl; }
    public void setDescriptionUrl(String descriptionUrl) { this.descriptionUrl = descriptionUrl; }
}

// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the details of an advertised app.
package cn.jiguang.jgssp.ad.entity;

public class ADJgAppInfo {
    private String name;
    private String developer;
    private String version;
    private String privacyUrl;
    private String permissionsUrl;

    public ADJgAppInfo(String name, String developer, String version, String privacyUrl, String permissionsUrl) {
        this.name = name;
        this.developer = developer;
        this.version = version;
        this.privacyUrl = privacyUrl;
        this.permissionsUrl = permissionsUrl;
    }

    public String getName() {
        return name;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getVersion() {
        return version;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }
}

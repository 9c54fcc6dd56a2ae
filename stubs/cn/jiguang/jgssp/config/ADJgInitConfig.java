// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: its init configuration.
package cn.jiguang.jgssp.config;

public class ADJgInitConfig {
    private String appId;
    private boolean debug;

    private ADJgInitConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private final ADJgInitConfig config = new ADJgInitConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public ADJgInitConfig build() {
            return config;
        }
    }
}

// Stand-in for the GroMore mediation SDK: the init config (the stand-in needs none of its values).
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    private GMAdConfig() {
    }

    /**
     * Every setter ignores its value and build gives an empty config, unlike GroMore, whose
     * builder keeps these settings for init.
     */
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setPublisherDid(String did) {
            return this;
        }

        public Builder setOpenAdnTest(boolean open) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig config) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}

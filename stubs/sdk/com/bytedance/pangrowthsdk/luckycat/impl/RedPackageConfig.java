// Stand-in for the Pangrowth red-packet (luckycat) SDK: the init config; values it only passes on are plain Objects.
package com.bytedance.pangrowthsdk.luckycat.impl;

public class RedPackageConfig {
    private RedPackageConfig() {
    }

    /**
     * Every setter here drops its value and build() gives an empty config, unlike the SDK's
     * builder, which keeps them.
     */
    public static class Builder {
        public Builder isDebug(boolean debug) {
            return this;
        }

        public Builder debugSettings(Object debugSettings) {
            return this;
        }

        public Builder redPackageFunction(Object function) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder isPangrowthInnerInitDp(boolean init) {
            return this;
        }

        public Builder isPangrowthInnerInitMicroApp(boolean init) {
            return this;
        }

        public Builder accountService(Object accountService) {
            return this;
        }

        public Builder logService(Object logService) {
            return this;
        }

        public Builder setWebviewConfig(Object webviewConfig) {
            return this;
        }

        public Builder privacyConfig(Object privacyConfig) {
            return this;
        }

        public Builder setLuckyCatImageLoader(Object imageLoader) {
            return this;
        }

        public Builder setLuckyCatCommonAdConfig(Object adConfig) {
            return this;
        }

        public RedPackageConfig build() {
            return new RedPackageConfig();
        }
    }
}

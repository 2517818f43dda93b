// Stand-in for the Pangrowth mini-game SDK: the init config (the stand-in needs none of its values).
package com.bytedance.pangolin.game;

import com.bytedance.pangrowth.reward.api.AdVideoEventCallback;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;

/**
 * Every setter discards its argument, and build returns an empty config, so the app ID, site ID,
 * login service, reward video callback and version values never reach init, unlike the SDK's
 * builder.
 */
public class PangrowthGameConfig {
    private PangrowthGameConfig() {
    }

    public static class Builder {
        public Builder AdVideoEventCallback(AdVideoEventCallback callback) {
            return this;
        }

        public Builder absLoginService(AbsLoginService loginService) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder excitingVideoId(String videoId) {
            return this;
        }

        public Builder hideFeedbackMenu(boolean hide) {
            return this;
        }

        public Builder absGameProvider(Object gameProvider) {
            return this;
        }

        public Builder hideShareMenu(boolean hide) {
            return this;
        }

        public Builder expressViewAcceptedHeight(int height) {
            return this;
        }

        public Builder expressViewAcceptedWidth(int width) {
            return this;
        }

        public Builder imageAcceptedHeight(int height) {
            return this;
        }

        public Builder imageAcceptedWith(int width) {
            return this;
        }

        public Builder siteId(String siteId) {
            return this;
        }

        public Builder channel(String channel) {
            return this;
        }

        public Builder hostAppName(String hostAppName) {
            return this;
        }

        public Builder versionCode(int versionCode) {
            return this;
        }

        public Builder versionName(String versionName) {
            return this;
        }

        public Builder fileProviderAuthority(String authority) {
            return this;
        }

        public PangrowthGameConfig build() {
            return new PangrowthGameConfig();
        }
    }
}

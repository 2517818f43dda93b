// Stand-in for the Pangle content (short-video) SDK: the init config; only the init listener is used.
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    InitListener initListener;

    private DPSdkConfig() {
    }

    /**
     * Ignored here; the SDK keeps the controller.
     */
    public void setPrivacyController(IDPPrivacyController controller) {
    }

    public interface InitListener {
        void onInitComplete(boolean isSuccess, String msg);
    }

    public static class LuckConfig {
        public LuckConfig application(Application application) {
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            return this;
        }
    }

    /**
     * Only initListener is kept and every other setting is dropped, where the SDK's builder keeps
     * them.
     */
    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public Builder aliveSeconds(int seconds) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder interestType(int type) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            config.initListener = listener;
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}

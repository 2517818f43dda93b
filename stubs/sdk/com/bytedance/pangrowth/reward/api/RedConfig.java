// Stand-in for the Pangrowth reward SDK: the red-packet part of the reward config; values the SDK only passes on are plain Objects.
package com.bytedance.pangrowth.reward.api;

import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedPacketConfig;

public class RedConfig {
    private Object catFunction;
    private Object appConfig;
    private boolean needPrecreate;
    private Object debugSettings;
    private Object accountService;
    private Object privacyConfig;
    private Object luckyCatImageLoader;
    private Object luckyCatCommonAdConfig;
    private IRedPacketConfig redPacketConfig;

    public Object getCatFunction() {
        return catFunction;
    }

    public Object getAppConfig() {
        return appConfig;
    }

    public boolean isNeedPrecreate() {
        return needPrecreate;
    }

    public Object getDebugSettings() {
        return debugSettings;
    }

    public Object getAccountService() {
        return accountService;
    }

    public Object getPrivacyConfig() {
        return privacyConfig;
    }

    public Object getLuckyCatImageLoader() {
        return luckyCatImageLoader;
    }

    public Object getLuckyCatCommonAdConfig() {
        return luckyCatCommonAdConfig;
    }

    public IRedPacketConfig getRedPacketConfig() {
        return redPacketConfig;
    }
}

// Stand-in for the Pangrowth reward SDK: the reward config the developer builds and hands to init.
package com.bytedance.pangrowth.reward.api;

public class RewardConfig {
    private String appId;
    private boolean debug;
    private boolean initApplog;
    private boolean initMicroGame;
    private boolean initDpSDK;
    private String mockSessionId;
    private VideoConfig videoConfig;
    private RedConfig redConfig;
    private AdVideoEventCallback adVideoEventCallback;
    private WXAuthConfig wxAuthConfig;
    private GameConfig gameConfig;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setInitApplog(boolean initApplog) {
        this.initApplog = initApplog;
    }

    public void setInitDpSDK(boolean initDpSDK) {
        this.initDpSDK = initDpSDK;
    }

    public void setRedConfig(RedConfig redConfig) {
        this.redConfig = redConfig;
    }

    public void setWXAuthConfig(WXAuthConfig wxAuthConfig) {
        this.wxAuthConfig = wxAuthConfig;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isInitApplog() {
        return initApplog;
    }

    public boolean isInitMicroGame() {
        return initMicroGame;
    }

    public boolean isInitDpSDK() {
        return initDpSDK;
    }

    public String getMockSessionId() {
        return mockSessionId;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public RedConfig getRedConfig() {
        return redConfig;
    }

    public AdVideoEventCallback getAdVideoEventCallback() {
        return adVideoEventCallback;
    }

    public WXAuthConfig getWXAuthConfig() {
        return wxAuthConfig;
    }

    public GameConfig getGameConfig() {
        return gameConfig;
    }
}

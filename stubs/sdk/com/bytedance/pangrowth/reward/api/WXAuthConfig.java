// Stand-in for the Pangrowth reward SDK: the WeChat sign-in part of the reward config.
package com.bytedance.pangrowth.reward.api;

import android.os.Bundle;

public class WXAuthConfig {
    private String appId;
    private boolean useSdkAuthAbility;
    private boolean exempted;
    private ITokenMessenger tokenMessenger;

    public void setUseSdkAuthAbility(boolean useSdkAuthAbility) {
        this.useSdkAuthAbility = useSdkAuthAbility;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isUseSdkAuthAbility() {
        return useSdkAuthAbility;
    }

    public boolean isExempted() {
        return exempted;
    }

    public ITokenMessenger getTokenMessenger() {
        return tokenMessenger;
    }

    public interface ITokenMessenger {
        void sendTokenMessenger(Bundle data);
    }
}

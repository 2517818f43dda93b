// Stand-in for the Pangrowth reward SDK: the content SDK part of the reward config.
package com.bytedance.pangrowth.reward.api;

public class VideoConfig {
    private String dpPartner;
    private String dpSecureKey;

    public String getDpPartner() {
        return dpPartner;
    }

    public String getDpSecureKey() {
        return dpSecureKey;
    }
}

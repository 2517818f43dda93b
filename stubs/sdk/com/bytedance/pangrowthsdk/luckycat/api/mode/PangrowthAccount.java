// Stand-in for the Pangrowth red-packet (luckycat) SDK: the developer's account; a new one is not signed in.
package com.bytedance.pangrowthsdk.luckycat.api.mode;

public class PangrowthAccount {
    private long userId;
    private boolean login;
    private String sessionId = "";

    public long getUserId() {
        return userId;
    }

    public boolean isLogin() {
        return login;
    }

    public String getSessionId() {
        return sessionId;
    }
}

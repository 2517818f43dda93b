// Stand-in for the Pangrowth mini-game SDK: the signed-in user handed to the games.
package com.bytedance.pangolin.game.user;

public class UserInfo {
    public String avatarUrl;
    public boolean isLogin;
    public String nickName;
    public String userId;
    public String sessionId;
}

// Stand-in for the Pangrowth mini-game SDK: init and user updates; the stand-in runs no games.
package com.bytedance.pangolin.game;

import android.app.Application;

import com.bytedance.pangolin.game.user.UserInfo;

public class PangrowthGameSDK {
    private PangrowthGameSDK() {
    }

    public static void init(Application application, PangrowthGameConfig config) {
    }

    public static void updateUserInfo(UserInfo userInfo) {
    }
}

// Stand-in for the luckycat red-packet SDK: the red-packet manager; nobody is signed in, so it shows no red packets.
package com.bytedance.ug.sdk.luckycat.api.redpacket;

import android.content.Context;

public class RedManager {
    public static final RedManager INSTANCE = new RedManager();

    private RedManager() {
    }

    public void init(Context context, boolean autoShowRedPacket, IRedPacketConfig config) {
    }
}

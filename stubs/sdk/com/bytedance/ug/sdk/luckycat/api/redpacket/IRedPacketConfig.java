// Stand-in for the luckycat red-packet SDK: the developer's red-packet script config.
package com.bytedance.ug.sdk.luckycat.api.redpacket;

public interface IRedPacketConfig {
    boolean autoShowRedPacket();
}

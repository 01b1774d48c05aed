package com.live.fox.data.entity.response;

/** A red-bag rain in the room: the packet a grab asks for (RedPacketRequest.grabRedPacket). */
public class RedBagRainBean {
    private long redPacketId;

    public long getRedPacketId() {
        return redPacketId;
    }
}

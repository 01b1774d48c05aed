package com.live.fox.data.entity.xusdt;

public class GameTypeBean {
    public String name;
    public String chinese;
    public String roomId;
    public String playMethod;
}

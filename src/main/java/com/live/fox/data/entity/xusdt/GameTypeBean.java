package com.live.fox.data.entity.xusdt;

public class GameTypeBean implements java.io.Serializable {
    public String name;
    public String chinese;
    public String roomId;
    public String playMethod;
}

package com.live.fox.data.entity.xusdt;

import java.io.Serializable;

/** Passed to the lottery bet screen in its intent, so it is Serializable. */
public class GameTypeBean implements Serializable {
    public String name;
    public String chinese;
    public String roomId;
    public String playMethod;
}

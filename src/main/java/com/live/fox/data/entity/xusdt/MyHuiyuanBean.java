/*
 * Holds a member's uid, nickname, userLevel and gmtCreate as public fields.
 */
package com.live.fox.data.entity.xusdt;

public class MyHuiyuanBean {
    public long uid;
    public String nickname;
    public int userLevel;
    public long gmtCreate;
}

/*
 * Holds two contact strings, qq and wechat, read through getters only.
 */
package com.live.fox.data.entity.response;

public class AgentInfoVO {
    private String qq;
    private String wechat;

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}

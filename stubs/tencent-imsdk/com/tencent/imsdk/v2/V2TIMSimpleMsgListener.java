// Stand-in for the Tencent IM SDK v2 (not served on Maven Central): receives the messages
// delivered to the logged-in user, written for the in-process IM stand-in this app's IM code talks
// to.
package com.tencent.imsdk.v2;

/** Override the kinds of message wanted; the others are ignored. */
public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    }

    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }

    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}

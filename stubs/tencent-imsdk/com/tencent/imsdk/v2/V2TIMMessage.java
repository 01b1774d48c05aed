// Stand-in for the Tencent IM SDK v2 (not served on Maven Central): a sent message, written for
// the in-process IM stand-in this app's IM code talks to.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID;
    private final String sender;
    private final String groupID;
    private final String userID;
    private final long timestamp;

    V2TIMMessage(String msgID, String sender, String groupID, String userID, long timestamp) {
        this.msgID = msgID;
        this.sender = sender;
        this.groupID = groupID;
        this.userID = userID;
        this.timestamp = timestamp;
    }

    public String getMsgID() {
        return msgID;
    }

    /** The user ID of the sender. */
    public String getSender() {
        return sender;
    }

    /** The group a group message went to; null for a one-to-one message. */
    public String getGroupID() {
        return groupID;
    }

    /** The receiver of a one-to-one message; null for a group message. */
    public String getUserID() {
        return userID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }
}

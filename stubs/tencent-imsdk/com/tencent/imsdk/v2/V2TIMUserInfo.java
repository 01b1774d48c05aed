// Stand-in for the Tencent IM SDK v2 (not served on Maven Central): the sender of a message,
// written for the in-process IM stand-in this app's IM code talks to.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private final String userID;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}

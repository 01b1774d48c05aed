// Stand-in for the Tencent IM SDK v2 (not served on Maven Central): the sender of a group
// message, written for the in-process IM stand-in this app's IM code talks to.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
    V2TIMGroupMemberInfo(String userID) {
        super(userID);
    }
}

// Stand-in for the Tencent IM SDK v2 (not served on Maven Central): the callback of an operation
// with no result, written from its callers in this app.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}

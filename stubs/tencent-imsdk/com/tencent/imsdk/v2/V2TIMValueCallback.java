// Stand-in for the Tencent IM SDK v2 (not served on Maven Central): the callback of an operation
// with a result, written for the in-process IM stand-in this app's IM code talks to.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T result);

    void onError(int code, String desc);
}

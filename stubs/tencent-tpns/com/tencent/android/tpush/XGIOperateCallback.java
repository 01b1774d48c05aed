// Stand-in for Tencent TPNS push (not served on Maven Central): the result callback of a push
// operation, written from its callers in this app.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}

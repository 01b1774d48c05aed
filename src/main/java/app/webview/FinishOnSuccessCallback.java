package app.webview;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

/**
 * JsonCallback 实现类，在请求成功时关闭父 Activity。
 */
public final class FinishOnSuccessCallback extends JsonCallback<String> {
    public final WebFragment host;

    /**
     * Finish on success json callback.
     *
     * @param webFragment web 碎片。
     */
    public FinishOnSuccessCallback(WebFragment webFragment) {
        host = webFragment;
    }

    /**
     * On success.
     *
     * @param code the code
     * @param msg  the msg
     * @param t    the result
     */
    @Override
    public void onSuccess(int code, String msg, String t) {
        // Only code 0 closes the host activity. Any other code keeps the page open and shows the
        // returned message. requireActivity throws if the fragment is detached.
        if (code == 0) {
            host.requireActivity().finish();
        } else {
            ToastUtils.d(msg);
        }
    }
}

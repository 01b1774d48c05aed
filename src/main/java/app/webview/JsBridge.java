/*
 * Object whose @JavascriptInterface methods page scripts can call. Both androidRecharge overloads
 * only log. onJsCalled passes its arguments to the callback given to the constructor.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import com.live.fox.utils.LogUtils2;

/**
 * JavaScript 脚本接口类，提供脚本调用的桥接接口
 */
public final class JsBridge {
    public final JsCallback callback;

    public JsBridge(JsCallback callback) {
        this.callback = callback;
    }

    public interface JsCallback {
        void onResult(int type, String message);
    }

    @JavascriptInterface
    public void androidRecharge() {
        LogUtils2.b(new Object[]{"androidRecharge"});
    }

    @JavascriptInterface
    public void androidRecharge(int type, String data) {
        LogUtils2.b(type + "," + data);
    }

    @JavascriptInterface
    public void onJsCalled(int type, String message) {
        // When the bridge was built with a null callback, calls from the page are silently
        // dropped.
        if (callback != null) callback.onResult(type, message);
    }
}

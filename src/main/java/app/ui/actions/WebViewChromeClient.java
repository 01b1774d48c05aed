/*
 * Backs a WebView that shows the page at url. It grants web permission requests only to that
 * page's own origin. It shows the title view once a title arrives, unless url ends in jpg or png.
 * It sends the page's file inputs through a system image chooser: onShowFileChooser keeps the
 * page's callback and starts the chooser, and the hosting activity must hand the chooser's result
 * to onFileChosen, which delivers it.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

public final class WebViewChromeClient extends WebChromeClient {
    public final Activity activity;
    public final TextView titleView;
    public final String url;
    /** The page's file request that waits for the chooser's result. */
    public ValueCallback<Uri[]> filePathCallback;

    public WebViewChromeClient(Activity activity, String url, TextView titleView) {
        this.activity = activity;
        this.url=url;
        this.titleView = titleView;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        // Every requested resource is granted together, or the whole request is denied.
        if (isPageOrigin(request.getOrigin())) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    private boolean isPageOrigin(Uri origin) {
        if (origin == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(page.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(page.getHost())
                && portOf(origin) == portOf(page);
    }

    /**
     * A missing port becomes 443 for https and 80 for http. For any other scheme it stays -1, so
     * two such origins without ports compare equal.
     */
    private static int portOf(Uri uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        String scheme = uri.getScheme();
        if ("https".equalsIgnoreCase(scheme)) {
            return 443;
        }
        if ("http".equalsIgnoreCase(scheme)) {
            return 80;
        }
        return -1;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A url that ends in jpg or png, such as a direct image link, leaves the title view's
        // visibility unchanged.
        if (!url.endsWith("jpg") && !url.endsWith("png")) {
            titleView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final boolean onShowFileChooser(WebView webView,
                                           ValueCallback<Uri[]> filePathCallback,
                                           FileChooserParams fileChooserParams) {
        // A request still waiting is answered with no file, so the page can ask again.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        // GET_CONTENT with the OPENABLE category limits the choice to images that can be opened as
        // streams.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        Intent chooserInt = Intent.createChooser(intent, "Choose");
        // The activity receives this request code in onActivityResult.
        int FILECHOOSER_RESULTCODE = 0x9001;
        activity.startActivityForResult(chooserInt, FILECHOOSER_RESULTCODE);
        // Returning true tells the WebView that the callback will be answered later.
        return true;
    }

    /** The activity's result for the chooser's request code hands the picked file to the page. */
    public final void onFileChosen(int resultCode, Intent data) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
            // Clearing the field ensures each callback is answered only once.
            filePathCallback = null;
        }
    }


}

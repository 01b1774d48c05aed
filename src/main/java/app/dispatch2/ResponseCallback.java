package app.dispatch2;

import upload.FilePathCallback;

/**
 * The reply of one report image upload (ReportDialog through HttpUtil.postRequest): the envelope's
 * code and message with data as an UploadUserIconBean, on the main thread. A failed call or an
 * unreadable reply comes as code -1 with no data, so the caller goes on with the next image.
 */
public abstract class ResponseCallback extends FilePathCallback {

    public abstract void onSuccess(int code, String message, Object data);

    @Override
    public final void onResult(int code, String msg, Object content) {
        onSuccess(code, msg, content);
    }

    @Override
    public final void onError(String errorMsg) {
        onSuccess(-1, errorMsg, null);
    }
}

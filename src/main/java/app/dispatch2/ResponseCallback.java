package app.dispatch2;

import upload.FilePathCallback;

/**
 * The reply of one report image upload (ReportDialog through HttpUtil.postRequest): the envelope's
 * code and message with data as an UploadUserIconBean (null when the upload failed), on the main
 * thread.
 */
public abstract class ResponseCallback extends FilePathCallback {

    public abstract void onSuccess(int code, String message, Object data);

    @Override
    public final void onResult(int code, String msg, Object content) {
        onSuccess(code, msg, content);
    }
}

/*
 * Response body that passes length and type through to the wrapped body and hands out a source
 * that reports download progress to its listener.
 */
package app.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import app.dispatch2.ProgressCallback;

public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegateBody;
    public BufferedSource bufferedSource;
    /**
     * volatile so the notifier sees a listener changed on another thread when it runs.
     */
    public volatile ProgressCallback listener;

    public ProgressResponseBody(ResponseBody delegateBody, ProgressCallback listener) {
        this.delegateBody = delegateBody;
        this.listener = listener;
    }

    @Override
    public final long contentLength() {
        return delegateBody.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegateBody.contentType();
    }

    @Override
    public final BufferedSource source() {
        // Wrapped once and cached, so repeated calls share one byte count and one progress state.
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(new DownloadProgressSource(ProgressResponseBody.this, delegateBody.source()));
        }
        return bufferedSource;
    }
}

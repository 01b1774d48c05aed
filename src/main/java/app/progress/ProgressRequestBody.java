package app.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import app.dispatch2.ProgressCallback;

/**
 * Wraps a request body so that its writes are counted for upload progress. A null delegate behaves
 * as an empty body.
 */
public final class ProgressRequestBody extends RequestBody {
    public final RequestBody delegateBody;
    public BufferedSink bufferedSink;
    public final ProgressCallback listener;

    public ProgressRequestBody(RequestBody delegateBody, ProgressCallback listener) {
        this.delegateBody = delegateBody;
        this.listener = listener;
    }

    @Override
    public final long contentLength() throws IOException {
        return null != delegateBody ? delegateBody.contentLength() : 0L;
    }

    @Override
    public final MediaType contentType() {
        return null != delegateBody ? delegateBody.contentType() : null;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo wraps the sink it is given, so a body written again (a retry or redirect)
        // reaches the new request and counts from zero.
        bufferedSink = Okio.buffer(new UploadProgressSink(ProgressRequestBody.this, sink));
        if (null != delegateBody) {
            delegateBody.writeTo(bufferedSink);
        }
        // Flushing pushes the buffered bytes through the counting sink, so the final percentage is
        // reported.
        bufferedSink.flush();
    }
}

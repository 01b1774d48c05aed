/*
 * Sink placed under a request body's write that counts bytes passed through and turns them into a
 * percentage of the body's length. A notifier is posted whenever the percentage changes and a
 * listener is set.
 */
package app.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import app.dispatch2.MainDispatcher;

public final class UploadProgressSink extends ForwardingSink {
    public final ProgressRequestBody body;
    public long bytesWritten = 0L, contentLength = 0L;
    public int lastProgress;

    public UploadProgressSink(ProgressRequestBody bdy, Sink sink) {
        super(sink);
        body = bdy;
    }

    @Override
    public final void write(Buffer src, long byteCount) throws IOException {
        super.write(src, byteCount);
        // The length is fetched on the first write and again while it is still zero.
        if (0L == contentLength) {
            contentLength = body.contentLength();
        }
        bytesWritten += byteCount;
        final int prog = (int) (100L * bytesWritten / contentLength);
        // Starting from 0, the first post comes at 1 percent; e.g. for 1,000,000 bytes that is
        // after 10,000 bytes written.
        if (prog != lastProgress) {
            lastProgress = prog;
            if (null != body.listener) {
                MainDispatcher.handler.post(new UploadProgressNotifier(body, prog, bytesWritten, contentLength));
            }
        }
    }
}

/*
 * Wraps a response body's source so every read adds to a byte count and turns it into a whole
 * percentage of the content length. A notifier is posted to the main handler only when that
 * percentage goes up and a listener is set.
 */
package app.progress;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

import app.dispatch2.MainDispatcher;

public final class DownloadProgressSource extends ForwardingSource {
    public final ProgressResponseBody responseBody;
    public long bytesRead = 0L;
    public int lastUpdatedPercent;

    public DownloadProgressSource(ProgressResponseBody rpsBody, BufferedSource src) {
        super(src);
        this.responseBody = rpsBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        final long read = super.read(sink, byteCount);
        // End of stream returns -1, which adds nothing to the count.
        bytesRead += read != -1L ? read : 0L;
        long mContentLength = responseBody.delegateBody.contentLength();
        // Zero length skips progress. An unknown length is -1, which makes the percentage
        // negative, so it never rises past the last value and nothing is posted.
        if (0L != mContentLength) {
            final int prog = (int) (100L * bytesRead / mContentLength);
            // E.g. 250,000 of 1,000,000 bytes gives 25, posted once; more reads still at 25 post
            // nothing.
            if (prog > lastUpdatedPercent) {
                lastUpdatedPercent = prog;
                if (null != responseBody.listener) {
                    MainDispatcher.handler.post(new DownloadProgressNotifier(responseBody, prog, bytesRead, mContentLength));
                }
            }
        }
        return read;
    }

}

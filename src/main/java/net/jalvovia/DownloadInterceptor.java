package net.jalvovia;

import java.io.IOException;

import app.dispatch2.DownloadCallback;
import app.dispatch2.ProgressCallback;
import app.progress.ProgressResponseBody;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Network interceptor of one download: when the download's callback also listens for progress,
 * the body is handed on through a {@link ProgressResponseBody}, which counts the bytes read.
 */
public final class DownloadInterceptor implements Interceptor {
    public final DownloadCallback callback;

    public DownloadInterceptor(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null || !(callback instanceof ProgressCallback)) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(body, (ProgressCallback) callback))
                .build();
    }
}

package app.dispatch2;

import okhttp3.Callback;

/**
 * The OkHttp callback of an upload whose reply data is a T. It hears the upload's progress too;
 * by default progress is ignored.
 */
public interface ResultCallback<T> extends Callback, ProgressCallback {
    @Override
    default void onProgress() {
    }
}

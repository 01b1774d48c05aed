package app.dispatch2;

import androidx.annotation.NonNull;

import com.live.fox.utils.LogUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves a downloaded body to a file: the body goes to "path.tmp" and is moved to the path once
 * complete, so a reader never sees half a file. Then {@link #download} is told the path, or
 * {@link #onError} why it failed (an HTTP error status counts as a failure).
 */
public abstract class DownloadCallback implements Callback {
    public final String path;

    public DownloadCallback(String path) {
        this.path = path;
    }

    /** The file is saved at tempFilePath (success true). */
    public void download(String tempFilePath, boolean success) {
    }

    public void onError(String message) {
        LogUtils2.log("download failed: " + path + " " + message);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        onError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        try (Response r = response) {
            ResponseBody body = r.body();
            if (!r.isSuccessful() || body == null) {
                onError("HTTP " + r.code());
                return;
            }
            File target = new File(path);
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                onError("cannot create " + parent);
                return;
            }
            File temp = new File(path + ".tmp");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                onError("cannot write " + path);
                return;
            }
            download(path, true);
        } catch (IOException e) {
            onError(String.valueOf(e.getMessage()));
        }
    }
}

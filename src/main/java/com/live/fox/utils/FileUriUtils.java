package com.live.fox.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Files for picked or taken photos. */
public final class FileUriUtils {
    private FileUriUtils() {
    }

    /**
     * A new, not yet written image file in the app's pictures folder (its cache when there is no
     * external storage), named after the current time.
     */
    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Deletes the file at path; false when there was none. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}

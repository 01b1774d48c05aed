package com.live.fox.utils;

import java.io.File;

public final class FileHelper {
    private FileHelper() {
    }

    /** Deletes the file, or the directory with everything in it; a missing path is left alone. */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}

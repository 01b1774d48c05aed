/*
 * Upload reply holding the stored file's path.
 */
package com.live.fox.data.entity;

public class UpFileData {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}

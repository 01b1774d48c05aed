/*
 * Reply to an icon upload: the saved file path.
 */
package com.live.fox.data.entity;

public class UploadUserIconBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}

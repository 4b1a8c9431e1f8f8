package com.welraria.g2u.model.music;

/**
 * A piece of music kept on the device: where it is downloaded from and, once downloaded, its
 * file name and path.
 */
public class MusicModel {

    private String file_url;
    private String file_name;
    private String file_path;

    public String getFileUrl() {
        return file_url;
    }

    public String getFileName() {
        return file_name;
    }

    public void setFileName(String fileName) {
        this.file_name = fileName;
    }

    public String getFilePath() {
        return file_path;
    }

    public void setFilePath(String filePath) {
        this.file_path = filePath;
    }
}

// Stands in for okserver's DownloadInfo (state of one download task).
package com.lzy.okserver.download;

public class DownloadInfo {
    public static final int NONE = 0;
    public static final int DOWNLOADING = 2;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private String taskKey;
    private String url;
    private String fileName;
    private String targetFolder;
    private String targetPath;
    private long totalLength;
    private long downloadLength;
    private long networkSpeed;
    private float progress;
    private int state = NONE;

    public String getTaskKey() {
        return taskKey;
    }

    void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public long getTotalLength() {
        return totalLength;
    }

    void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }

    void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    /** From 0 to 1. */
    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }
}

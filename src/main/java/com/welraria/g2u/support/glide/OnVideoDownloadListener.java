/*
 * Stage notifications for a video download, sent by MemoryVideoProgressTarget without any progress
 * values.
 */
package com.welraria.g2u.support.glide;

public interface OnVideoDownloadListener {
    /**
     * 下载失败
     */
    void onDownloadFailed();

    /**
     * 连接服务器
     */
    void onDownloadonConnecting();

    /**
     * 正在下载
     */
    void onDownloading();

    /**
     * 下载完成
     */
    void onDownloadonDelivered();
}

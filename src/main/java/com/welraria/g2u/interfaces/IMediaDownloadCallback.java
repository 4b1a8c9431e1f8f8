/*
 * Receives download events: start with progress and message, speed updates, end, cancel or
 * failure.
 */
package com.welraria.g2u.interfaces;

public interface IMediaDownloadCallback {

	void mediaDownloadStart(float current, String msg);

	void mediaDownloading(float speed);

	void mediaDownloadEnd();

	void mediaDownloadCancel();

	void mediaDownloadFailed();
}

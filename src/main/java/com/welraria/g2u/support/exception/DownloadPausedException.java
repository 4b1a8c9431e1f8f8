/*
 * Checked exception that adds no state, so callers must catch or declare it; each constructor
 * passes straight to Exception, and the four-argument form also controls suppression and
 * stack-trace capture.
 */
package com.welraria.g2u.support.exception;

public class DownloadPausedException extends Exception {
    public DownloadPausedException(String message) {
        super(message);
    }

    public DownloadPausedException(String message, Throwable cause) {
        super(message, cause);
    }

    public DownloadPausedException(Throwable cause) {
        super(cause);
    }

    public DownloadPausedException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}

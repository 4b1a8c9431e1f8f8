/*
 * Checked exception with message, message-plus-cause and cause-only constructors, each delegating
 * to Exception; it adds no state.
 */
package com.welraria.g2u.support.exception;

public class DownloadWarnException extends Exception {
    public DownloadWarnException(final String message) {
        super(message);
    }

    public DownloadWarnException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public DownloadWarnException(final Throwable cause) {
        super(cause);
    }
}

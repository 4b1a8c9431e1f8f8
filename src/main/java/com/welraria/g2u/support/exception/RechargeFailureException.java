/*
 * Checked exception that adds no state; besides the message and cause forms, its no-argument
 * constructor leaves the message null.
 */
package com.welraria.g2u.support.exception;

public class RechargeFailureException extends Exception {
    public RechargeFailureException() {
    }

    public RechargeFailureException(String message) {
        super(message);
    }

    public RechargeFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public RechargeFailureException(Throwable cause) {
        super(cause);
    }
}

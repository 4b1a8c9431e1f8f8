/*
 * Checked exception that carries a failure message and an integer error code; the message-only
 * constructor sets the code to -1.
 */
package com.welraria.g2u.support.okgo;

public class ModelFailureException extends Exception {
    private int mErrorCode;

    public ModelFailureException(String errorMessage) {
        this(-1,errorMessage);
    }

    public ModelFailureException(int errorCode,String errorMessage) {
        super(errorMessage);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}

package com.alnorio.widget.loading.factory;

import android.app.Dialog;
import android.content.Context;

/**
 * Makes the dialog a LoadingDialog shows.
 */
public interface DialogFactory {

    Dialog onCreateDialog(Context context);

    /**
     * Window animation style for the dialog, 0 for none.
     */
    int getAnimateStyleId();

    void setMessage(Dialog dialog, CharSequence message);
}

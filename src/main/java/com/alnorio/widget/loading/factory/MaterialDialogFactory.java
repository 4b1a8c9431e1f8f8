/*
 * Default DialogFactory: an indeterminate spinner ProgressDialog with setCancelable(false), so the
 * user cannot cancel it and it stays until LoadingDialog.cancel() or the next show(). It asks for
 * no window animation, and setMessage ignores dialogs of any other type.
 */
package com.alnorio.widget.loading.factory;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A ProgressDialog with a spinner and the message.
 */
public class MaterialDialogFactory implements DialogFactory {

    @Override
    public ProgressDialog onCreateDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public int getAnimateStyleId() {
        return 0;
    }

    @Override
    public void setMessage(Dialog dialog, CharSequence message) {
        if (dialog instanceof ProgressDialog) {
            ((ProgressDialog) dialog).setMessage(message);
        }
    }
}

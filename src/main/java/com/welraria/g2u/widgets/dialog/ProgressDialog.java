/*
 * Keeps at most one framework progress dialog in a static field. create() first cancels any
 * existing dialog, then builds a new non-cancelable one with the given message. show() creates the
 * dialog and displays it through DialogHelper, and the overload without a message uses the loading
 * string resource.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.os.Build;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;

/**
 * 加载Progress dialog
 */

@Deprecated
public class ProgressDialog {

    private static android.app.ProgressDialog mProgressDialog;

    public static android.app.ProgressDialog show(final Context context) {
        return show(context, ResourcesHelper.getString(R.string.loading));
    }

    public static android.app.ProgressDialog show(final Context context, String message) {
        DialogHelper.show(create(context, message));
        return mProgressDialog;
    }

    public static android.app.ProgressDialog create(final Context context, String message) {
        cancel();
        // From Lollipop on, the dialog uses the ProgressDialog style. Older versions use the
        // default theme with the spinner style set explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            mProgressDialog = new android.app.ProgressDialog(context, R.style.ProgressDialog);

        }else{

            mProgressDialog = new android.app.ProgressDialog(context);
            mProgressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);

        }
        mProgressDialog.setMessage(message);
        // The dialog is not cancelable, so it stays open until cancel() or create() is called.
        mProgressDialog.setCancelable(false);
        return mProgressDialog;
    }

    public static void cancel() {
        DialogHelper.cancel(mProgressDialog);
        // The field is cleared so the next create() starts without a reference to the closed
        // dialog.
        mProgressDialog = null;
    }
}

/*
 * Keeps at most one non-cancelable loading dialog in a static field. create() cancels the previous
 * dialog before building the next, and cancel() passes it to DialogHelper.cancel and clears the
 * field.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.loading.LoadingLayout;

public class G2ULoadingDialog {

    private static Dialog mDialog;

    public static Dialog show(Context context, @StringRes int resId) {
        DialogHelper.show(create(context,resId));
        // Returns the field, which create() has just set to the dialog being shown.
        return mDialog;
    }

    public static Dialog create(Context context, @StringRes int resId) {
        cancel();
        mDialog = new Dialog(context, R.style.Theme_Dialog_NoTitle);
        mDialog.setCancelable(false);
        LoadingLayout loadingLayout = LoadingLayout.create(context, context.getString(resId));
        mDialog.setContentView(loadingLayout);
        return mDialog;
    }

    public static void cancel() {
        DialogHelper.cancel(mDialog);
        mDialog = null;
    }
}

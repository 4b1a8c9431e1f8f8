/*
 * Shows one non-cancelable network error dialog at a time, with cancel and retry buttons. It is
 * built with G2UAlertDialog.Builder on the dialog_network_error layout, at 70% of the display
 * width. Each show() first tries to cancel the dialog held in the static field.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.welraria.g2u.R;

public class G2UNetworkErrorDialog {

    private static Dialog mDialog;
    private static Context mContext;

    public static Dialog show(Context context, DialogInterface.OnClickListener positiveListener) {
        // A null negative listener means the cancel button only cancels the dialog.
        return show(context, null, positiveListener);
    }

    public static Dialog show(Context context, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
        // Assigned before cancel(), so the check there runs against the new context.
        mContext = context;
        cancel();

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_network_error, null);
        mDialog = new G2UAlertDialog.Builder(context)
                .setView(contentView)
                .override(0.7f, 0)
                .setCancelable(false)
                .setNegativeButton(R.string.alert_cancel, negativeListener)
                .setPositiveButton(R.string.alert_retry, positiveListener)
                .show();
        return mDialog;
    }

    public static void cancel() {
        // Only a showing dialog on a non-finishing Activity is cancelled and cleared. Otherwise
        // the field keeps its reference until the next show() replaces it.
        if (mDialog != null
                && mContext instanceof Activity
                && !((Activity) mContext).isFinishing()
                && mDialog.isShowing()) {
            mDialog.cancel();
            mDialog = null;
        }
    }
}

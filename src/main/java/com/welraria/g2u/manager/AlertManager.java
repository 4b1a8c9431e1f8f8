/*
 * Builds two-button confirmation dialogs from plain strings, either as a support AlertDialog or as
 * the custom G2UAlertDialog, and can show the support one directly. Both builders follow the same
 * rules. No dialog is built when the host Activity is finishing. The title is set only when it is
 * non-empty. Empty button labels fall back to confirm and cancel strings taken from resources.
 */
package com.welraria.g2u.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.widgets.dialog.G2UAlertDialog;
import com.growingio.android.sdk.agent.VdsAgent;

public class AlertManager {

    public AlertManager() {

    }

    /**
     * Shows nothing when create returns null, so a call from a finishing Activity does nothing.
     * Showing goes through VdsAgent.showDialog rather than a direct show call.
     */
    public static void showAlertDialog(Context context, String title, String message, String positiveMsg, DialogInterface.OnClickListener positiveListener, String negativeMsg, DialogInterface.OnClickListener negativeListener){
        AlertDialog dialog = create(context, title, message, positiveMsg, positiveListener, negativeMsg, negativeListener);
        if (dialog != null) {
            VdsAgent.showDialog(dialog);
        }
    }

    public static AlertDialog create(Context context, String title, String message, String positiveMsg, DialogInterface.OnClickListener positiveListener, String negativeMsg, DialogInterface.OnClickListener negativeListener)
    {
        // A finishing Activity gets no new dialog, so null is returned and callers must check for
        // it. A context that is not an Activity skips this check.
        if (context != null && context instanceof Activity && ((Activity)context).isFinishing())
        {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(message);
        // A null or empty label is replaced by the resource string. With a null listener, the
        // support AlertDialog button still dismisses the dialog when clicked.
        builder.setPositiveButton((!TextUtils.isEmpty(positiveMsg)) ? positiveMsg : ResourcesHelper.getString(R.string.alert_confirm), positiveListener);
        builder.setNegativeButton((!TextUtils.isEmpty(negativeMsg)) ? negativeMsg : ResourcesHelper.getString(R.string.alert_cancel), negativeListener);
        return builder.create();
    }

    /**
     * Follows the same rules as create, but returns the custom dialog without showing it, so the
     * caller decides when to show it.
     */
    public static G2UAlertDialog createG2U(Context context, String title, String message, String positiveMsg, DialogInterface.OnClickListener positiveListener, String negativeMsg, DialogInterface.OnClickListener negativeListener)
    {
        if (context != null && context instanceof Activity && ((Activity)context).isFinishing())
        {
            return null;
        }
        G2UAlertDialog.Builder builder = new G2UAlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton((!TextUtils.isEmpty(positiveMsg)) ? positiveMsg : ResourcesHelper.getString(R.string.alert_confirm), positiveListener);
        builder.setNegativeButton((!TextUtils.isEmpty(negativeMsg)) ? negativeMsg : ResourcesHelper.getString(R.string.alert_cancel), negativeListener);
        return builder.create();
    }
}

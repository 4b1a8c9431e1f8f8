/*
 * Static guards that show or cancel a dialog only while the Activity behind its context is still
 * running, and only when its showing state would change.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.growingio.android.sdk.agent.VdsAgent;

public class DialogHelper {
    public static void show(Dialog dialog) {
        // A dialog that is already showing is left alone, so repeated calls never show it twice.
        if (isValid(dialog) && !dialog.isShowing()) {
            if (dialog instanceof Dialog) {
                VdsAgent.showDialog(dialog);
            } else {
                dialog.show();
            }
        }
    }

    public static void cancel(Dialog dialog) {
        if (isValid(dialog) && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    private static boolean isValid(Dialog dialog) {
        if (dialog != null) {
            Context context = dialog.getContext();
            // Only one wrapper level is removed, so the Activity must be the direct base of the
            // dialog's context; a null dialog or any other kind of context counts as invalid.
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                return true;
            }
        }
        return false;
    }
}

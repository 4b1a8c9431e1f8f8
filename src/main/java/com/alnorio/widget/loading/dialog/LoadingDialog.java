/*
 * Shows one loading dialog at a time, built by a DialogFactory (LoadingConfig's when none is
 * given), with an optional message and window animation. A static weak reference tracks the dialog
 * last shown, so show() closes any earlier dialog first and the static cancel() can close it from
 * anywhere. The dismiss listener clears that reference when the tracked dialog is dismissed some
 * other way.
 */
package com.alnorio.widget.loading.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;

import com.alnorio.widget.loading.LoadingConfig;
import com.alnorio.widget.loading.factory.DialogFactory;

/**
 * One loading dialog at a time: make() builds it from a factory, cancel() closes the one showing.
 */
public class LoadingDialog implements ILoadingDialog {

    private static WeakReference<Dialog> sShowing;

    private final Context mContext;
    private final DialogFactory mFactory;
    private CharSequence mMessage;

    private LoadingDialog(Context context, DialogFactory factory) {
        mContext = context;
        mFactory = factory != null ? factory : LoadingConfig.getDialogFactory();
    }

    public static ILoadingDialog make(Context context) {
        return new LoadingDialog(context, null);
    }

    public static ILoadingDialog make(Context context, DialogFactory factory) {
        return new LoadingDialog(context, factory);
    }

    @Override
    public ILoadingDialog setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    @Override
    public void show() {
        // Nothing is shown for an activity that is finishing, and in that case the earlier dialog
        // is also left as it is.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        cancel();
        Dialog dialog = mFactory.onCreateDialog(mContext);
        mFactory.setMessage(dialog, mMessage);
        int style = mFactory.getAnimateStyleId();
        if (style != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(style);
        }
        // The identity check stops a late dismiss of an older dialog from clearing the reference
        // to a newer one.
        dialog.setOnDismissListener(d -> {
            if (sShowing != null && sShowing.get() == d) sShowing = null;
        });
        sShowing = new WeakReference<>(dialog);
        dialog.show();
    }

    /**
     * Closes the loading dialog that is showing, if any.
     */
    public static void cancel() {
        // The reference is cleared before dismiss, so the dismiss listener finds nothing left to
        // compare against. An IllegalArgumentException thrown by dismiss is printed and swallowed.
        Dialog dialog = sShowing != null ? sShowing.get() : null;
        sShowing = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Implements the library's DialogFactory by building a non-cancelable, untitled dialog whose
 * content is a LoadingLayout carrying the stored message. The layout made in onCreateDialog is
 * kept in a field so later setMessage calls can change its text. Before that, setMessage does
 * nothing.
 */
package com.welraria.g2u.widgets.loading;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.alnorio.widget.loading.factory.DialogFactory;

public class G2ULoadingDialogFactory implements DialogFactory {

    private CharSequence mMessage;

    /**
     * Replaced on every onCreateDialog call, so setMessage updates the most recently created
     * layout whichever dialog is passed in.
     */
    private LoadingLayout mLoadingLayout;

    private G2ULoadingDialogFactory(CharSequence message) {
        this.mMessage = message;
    }

    public static DialogFactory create(Context context, @StringRes int messageResId) {
        return new G2ULoadingDialogFactory(context.getText(messageResId));
    }

    public static DialogFactory create(CharSequence message) {
        return new G2ULoadingDialogFactory(message);
    }

    public static DialogFactory create() {
        return new G2ULoadingDialogFactory(null);
    }

    @Override
    public Dialog onCreateDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog_NoTitle);
        // Not cancelable, so the back key does not close it and the caller must dismiss it.
        dialog.setCancelable(false);
        mLoadingLayout = LoadingLayout.create(context, mMessage);
        dialog.setContentView(mLoadingLayout);
        return dialog;
    }

    @Override
    public int getAnimateStyleId() {
        return 0;
    }

    @Override
    public void setMessage(Dialog dialog, CharSequence message) {
        if (mLoadingLayout != null) {
            Context context = dialog.getContext();
            // A null or empty message falls back to R.string.loading, read through the passed
            // dialog's context.
            CharSequence newMessage = TextUtils.isEmpty(message) ? context.getResources().getText(R.string.loading) : message;
            mLoadingLayout.setMessageText(newMessage);
        }
    }

}

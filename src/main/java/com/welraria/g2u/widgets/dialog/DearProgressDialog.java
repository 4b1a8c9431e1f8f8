/*
 * Shows a DearProgressLayout in a non-cancelable, untitled dialog and forwards message and
 * progress updates to it; the layout is created once in the constructor and destroyed on dismiss.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.progress.DearProgressLayout;

public class DearProgressDialog extends Dialog {

    private DearProgressLayout mProgressLayout;

    public DearProgressDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog_NoTitle);

        // Back presses cannot close it; it closes only when code calls dismiss() or cancel().
        setCancelable(false);

        mProgressLayout = DearProgressLayout.create(context, null);

        setContentView(mProgressLayout);
    }

    public void setMessageText(@StringRes int resid) {
        setMessageText(getContext().getText(resid));
    }

    public void setMessageText(CharSequence text) {
        mProgressLayout.setMessageText(text);
    }

    public void setProgress(int progress) {
        mProgressLayout.setProgress(progress);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after super.dismiss(), so the layout is torn down once the dialog has left the
        // screen; showing the dialog again would reuse the destroyed layout.
        mProgressLayout.destroy();
    }

}

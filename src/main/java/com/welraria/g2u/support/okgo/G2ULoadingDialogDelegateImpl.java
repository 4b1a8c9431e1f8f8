/*
 * Dialog delegate that builds a new loading dialog from G2ULoadingDialogFactory on every show,
 * with the default loading message. A result that is a Dialog is shown through
 * VdsAgent.showDialog, and any other ILoadingDialog by its own show.
 */
package com.welraria.g2u.support.okgo;

import android.app.Dialog;
import android.content.Context;

import com.welraria.g2u.widgets.loading.G2ULoadingDialogFactory;
import com.alnorio.widget.loading.dialog.ILoadingDialog;
import com.alnorio.widget.loading.dialog.LoadingDialog;
import com.growingio.android.sdk.agent.VdsAgent;

public class G2ULoadingDialogDelegateImpl extends LoadingDialogDelegateImpl {

    public G2ULoadingDialogDelegateImpl(Context context) {
        super(context);
    }

    @Override
    public void show() {
        ILoadingDialog iLoadingDialog = LoadingDialog.make(mContext, G2ULoadingDialogFactory.create())
                .setMessage(getDefaultLoadingMessage());
        if(!(iLoadingDialog instanceof Dialog)) {
            iLoadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog)iLoadingDialog);
        }
    }

}

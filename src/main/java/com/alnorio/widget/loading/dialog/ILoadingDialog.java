package com.alnorio.widget.loading.dialog;

/**
 * A loading dialog that can be given a message and shown.
 */
public interface ILoadingDialog {

    ILoadingDialog setMessage(CharSequence message);

    void show();
}

/*
 * Holds the process-wide default factories that LoadingBar.make(View) and LoadingDialog fall back
 * to when a caller passes none. Both start as the Material implementations. setFactory swaps
 * either one, and a null argument keeps the current factory rather than clearing it, so neither
 * getter can return null.
 */
package com.alnorio.widget.loading;

import com.alnorio.widget.loading.factory.DialogFactory;
import com.alnorio.widget.loading.factory.LoadingFactory;
import com.alnorio.widget.loading.factory.MaterialDialogFactory;
import com.alnorio.widget.loading.factory.MaterialFactory;

/**
 * The factories LoadingBar and LoadingDialog use when a caller gives none.
 */
public final class LoadingConfig {

    private static LoadingFactory sLoadingFactory = new MaterialFactory();
    private static DialogFactory sDialogFactory = new MaterialDialogFactory();

    private LoadingConfig() {
    }

    public static void setFactory(LoadingFactory loadingFactory, DialogFactory dialogFactory) {
        if (loadingFactory != null) sLoadingFactory = loadingFactory;
        if (dialogFactory != null) sDialogFactory = dialogFactory;
    }

    public static LoadingFactory getLoadingFactory() {
        return sLoadingFactory;
    }

    public static DialogFactory getDialogFactory() {
        return sDialogFactory;
    }
}

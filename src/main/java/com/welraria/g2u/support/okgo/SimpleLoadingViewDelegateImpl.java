/*
 * Shows a loading bar, or an error message bar, inside the parent view. show and showError build
 * the bar with LoadingBar.make; when the bar is a Dialog they open it through VdsAgent.showDialog,
 * and otherwise they call show on it directly. cancel makes the bar for the same parent again and
 * cancels it. A click on the error layout calls clickError, which subclasses can override.
 */
package com.welraria.g2u.support.okgo;

import android.app.Dialog;
import android.view.View;

import com.welraria.g2u.widgets.loading.SimpleMessageLayout;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.alnorio.widget.loading.factory.MaterialFactory;
import com.growingio.android.sdk.agent.VdsAgent;

public class SimpleLoadingViewDelegateImpl implements LoadingDelegate {

    protected View mParent;

    public SimpleLoadingViewDelegateImpl(View parent) {
        mParent = parent;
    }

    @SuppressWarnings("all")
    @Override
    public void show() {
        LoadingBar bar = LoadingBar.make(mParent, new MaterialFactory());
        // Casting to Object first lets the compiler accept an instanceof check against Dialog for
        // the LoadingBar type.
        if ((Object) bar instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) bar);
        } else {
            bar.show();
        }
    }

    @Override
    public void cancel() {
        LoadingBar.make(mParent).cancel();
    }

    @SuppressWarnings("all")
    @Override
    public void showError(CharSequence applyMessageText, Throwable e) {
        // The factory lambda builds a SimpleMessageLayout that shows applyMessageText and routes
        // its click to clickError.
        LoadingBar bar = LoadingBar.make(mParent, group -> SimpleMessageLayout.createMatch(mParent.getContext(), applyMessageText, view -> {
            clickError();
        }));
        if ((Object) bar instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) bar);
        } else {
            bar.show();
        }
    }

    /**
     * Hook for a click on the error layout; it is empty here, so any retry is left to subclasses.
     */
    public void clickError() {

    }
}

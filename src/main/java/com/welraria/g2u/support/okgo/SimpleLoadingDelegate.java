/*
 * LoadingDelegate whose show, cancel and showError do nothing, for callers that need a delegate
 * but no visible loading state.
 */
package com.welraria.g2u.support.okgo;

@SuppressWarnings("all")
public class SimpleLoadingDelegate implements LoadingDelegate {

    @Override
    public void show() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void showError(CharSequence applyMessageText, Throwable e) {

    }
}

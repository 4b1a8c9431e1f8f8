package com.welraria.g2u.ui.base;

import android.content.Context;

/**
 * Holds the view a presenter reports to and the screen (C) it works for.
 */
public class BasePresenter<V extends BaseView, C> {

    private V mView;
    private C mContainer;
    private boolean mAttached;

    @SuppressWarnings("unchecked")
    public void attachView(V view, Context container) {
        mView = view;
        mContainer = (C) container;
        mAttached = view != null;
    }

    /**
     * Marks the presenter detached; the view stays reachable so late responses find it.
     */
    public void detachView() {
        mAttached = false;
    }

    public boolean isAttach() {
        return mAttached;
    }

    public V getView() {
        return mView;
    }

    public C getContainer() {
        return mContainer;
    }

    public Context getContext() {
        return mContainer instanceof Context ? (Context) mContainer : null;
    }
}

package com.welraria.g2u.ui.base;

/**
 * A view that also shows progress and an empty state while its presenter loads.
 */
public interface BaseLoadingView<T> extends BaseView<T> {

    void onShowProgress();

    void onHideProgress();

    void onShowEmpty();
}

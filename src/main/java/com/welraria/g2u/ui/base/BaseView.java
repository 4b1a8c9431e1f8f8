package com.welraria.g2u.ui.base;

/**
 * View callback that receives a message with its result entity, or an error.
 */
public interface BaseView<T> {
    void onShow(String msg, T entity);

    void onError(Throwable throwable);
}

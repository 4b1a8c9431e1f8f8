/*
 * Contract for showing, hiding and reporting errors around a loading operation.
 */
package com.welraria.g2u.support.okgo;

public interface LoadingDelegate {
    /**
     * 显示
     */
    void show();

    /**
     * 取消显示
     */
    void cancel();

    void showError(CharSequence message,Throwable throwable);
}

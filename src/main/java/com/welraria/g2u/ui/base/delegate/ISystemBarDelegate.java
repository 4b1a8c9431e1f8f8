package com.welraria.g2u.ui.base.delegate;

import android.support.annotation.ColorRes;

/**
 * Binds the system bars and supplies their colours as color resource IDs, not color values.
 */
public interface ISystemBarDelegate {
    void bindSystemBar();

    void showNavigationBarMenu();

    @ColorRes
    int getStatusBarColor();

    @ColorRes
    int getNavigationBarColor();
    
}

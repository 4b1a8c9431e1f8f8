package com.welraria.g2u.ui.base.delegate;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds a screen's toolbar and styles its left, title and right views.
 */
public interface IToolbarDelegate {

    View getToolbarView(ViewGroup parent);

    void bindToolbarView(View view);

    void bindLeftView(View view);

    void bindTitleView(View view);

    void bindRightView(View view);

    void setLeftViewStyle(CharSequence text, int resId);

    void setToolbarTitle(CharSequence title);

    void setTitleBackground(int resId);

    void setRightViewStyle(CharSequence text, int resId);

    View getLeftView();

    View getRightView();
}

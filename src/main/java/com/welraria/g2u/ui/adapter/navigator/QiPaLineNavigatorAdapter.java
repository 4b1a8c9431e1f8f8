/*
 * Same string-tab navigator as LineNavigatorAdapter, but each title is a QiPaPagerTitleView.
 * Padding, text size and colour setup are inherited unchanged.
 */
package com.welraria.g2u.ui.adapter.navigator;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welraria.g2u.widgets.QiPaPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class QiPaLineNavigatorAdapter extends LineNavigatorAdapter {

    public QiPaLineNavigatorAdapter(String[] str) {
        super(str);
    }

    public QiPaLineNavigatorAdapter(List<String> data) {
        super(data);
    }

    /**
     * Returns a new QiPaPagerTitleView on each call, used as a SimplePagerTitleView by the parent.
     */
    @NonNull
    @Override
    protected SimplePagerTitleView newPagerTitleView(Context context) {
        return new QiPaPagerTitleView(context);
    }
}

/*
 * Builds navigator tabs from a list of strings using ClipPagerTitleView. As the pager scrolls,
 * that view clips in the selected colour over the normal text, with a line indicator underneath.
 * Every style value is read from the inherited helper as a resource id and applied only when it is
 * positive. An unset id of 0 therefore leaves the library's default in place.
 */
package com.welraria.g2u.ui.adapter.navigator;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class ClipNavigatorAdapter extends BaseCommonNavigatorAdapter<String> {


    public ClipNavigatorAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int position) {
        String title = getItem(position);
        Resources resources = context.getResources();
        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
        titleView.setText(title);
        if (mHelper.getNormalTextSize() > 0) {
            // The helper holds a dimension resource id, and getDimensionPixelSize turns it into a
            // whole pixel count before it is passed on.
            titleView.setTextSize(resources.getDimensionPixelSize(mHelper.getNormalTextSize()));
        }
        if (mHelper.getNormalTextColor() > 0) {
            titleView.setTextColor(resources.getColor(mHelper.getNormalTextColor()));
        }
        if (mHelper.getSelectedTextColor() > 0) {
            // The selected text colour is used as the clip colour, the one painted over the part
            // of the title under the indicator.
            titleView.setClipColor(resources.getColor(mHelper.getSelectedTextColor()));
        }
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        Resources resources = context.getResources();
        // The line height and corner radius are dimension resource ids resolved to pixels. The
        // indicator colour is a colour resource id resolved to a single colour.
        if (mHelper.getLineHeight() > 0) {
            indicator.setLineHeight(resources.getDimensionPixelSize(mHelper.getLineHeight()));
        }
        if (mHelper.getRoundRadius() > 0) {
            indicator.setRoundRadius(resources.getDimensionPixelSize(mHelper.getRoundRadius()));
        }
        if (mHelper.getIndicatorColor() > 0) {
            indicator.setColors(resources.getColor(mHelper.getIndicatorColor()));
        }
        return indicator;
    }
}

/*
 * Base adapter for a MagicIndicator CommonNavigator, backed by a list of items of any type.
 * getTitleView builds each title through the subclass's createTitleView and wires a click listener
 * that reports the title's index. A NavigatorAdapterHelper is created per adapter and shared with
 * subclasses, which read their styling from it.
 */
package com.welraria.g2u.ui.adapter.navigator;

import android.content.Context;
import android.view.View;

import com.welraria.g2u.helper.NavigatorAdapterHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class BaseCommonNavigatorAdapter<T> extends CommonNavigatorAdapter {

    private List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    protected NavigatorAdapterHelper mHelper;

    public BaseCommonNavigatorAdapter(List<T> data) {
        // The list is kept by reference, so getCount and getItem reflect later changes made to the
        // caller's list.
        mData = data;
        mHelper = new NavigatorAdapterHelper();
    }

    public abstract IPagerTitleView createTitleView(Context context, final int index);

    @Override
    public int getCount() {
        return mData.size();
    }

    public T getItem(int i) {
        return mData.get(i);
    }


    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        IPagerTitleView titleView = createTitleView(context, index);
        // A listener is attached only when it was set before the title was built. Titles created
        // earlier keep no click handling, and titles that are not Views cannot take a listener.
        if (mOnItemClickListener != null && titleView != null && titleView instanceof View) {
            ((View) titleView).setOnClickListener(v -> mOnItemClickListener.onItemClick(v, index));
        }
        return titleView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public NavigatorAdapterHelper getHelper() {
        return mHelper;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }
}

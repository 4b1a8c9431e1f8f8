/*
 * Wraps a MagicIndicator tab strip inside a relative layout for an editor panel. Construction
 * inflates the bound layout and creates both helpers, setup then fills the tabs and wires their
 * clicks, and only after that can selectTab be used. A tab tap and selectTab both move the
 * indicator through the FragmentContainerHelper before the caller's listener hears of it.
 */
package com.welraria.g2u.widgets.editors;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutEditorPanelTabBinding;
import com.welraria.g2u.helper.MagicIndicatorHelper;
import com.welraria.g2u.ui.adapter.navigator.BaseCommonNavigatorAdapter;
import com.welraria.g2u.ui.adapter.navigator.ClipNavigatorAdapter;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class EditorPanelTabView extends RelativeLayout {

    private MagicIndicatorHelper mHelper;

    LayoutEditorPanelTabBinding mBinding;

    private FragmentContainerHelper mIndicatorFragmentHelper;

    public EditorPanelTabView(Context context) {
        this(context, null);
    }

    public EditorPanelTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorPanelTabView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes the layout's root a child of this view, and the
        // binding gives typed access to the indicator that both helpers work on.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_editor_panel_tab, this, true);
        mHelper = new MagicIndicatorHelper(mBinding.indicatorPanelTab);
        mIndicatorFragmentHelper = new FragmentContainerHelper();
    }

    private BaseCommonNavigatorAdapter.OnItemClickListener mOnItemClickListener;

    public void setup(String[] titles, BaseCommonNavigatorAdapter.OnItemClickListener itemClickListener) {
        // The wrapper moves the indicator to the tapped index first, with animation on, then
        // forwards the same view and index to the caller's listener.
        this.mOnItemClickListener = (view, index) -> {
            mIndicatorFragmentHelper.handlePageSelected(index, true);
            itemClickListener.onItemClick(view, index);
        };

        // The titles go to the helper before the clip adapter is created from it.
        mHelper.setData(titles);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        ClipNavigatorAdapter clipNavigatorAdapter = mHelper.newDefaultClipAdapter();
        clipNavigatorAdapter.setOnItemClickListener(mOnItemClickListener);
        commonNavigator.setAdapter(clipNavigatorAdapter);
        mBinding.indicatorPanelTab.setNavigator(commonNavigator);
        // Attaching the indicator here is what lets handlePageSelected in the click wrapper move
        // its selection.
        mIndicatorFragmentHelper.attachMagicIndicator(mBinding.indicatorPanelTab);
    }

    /**
     * Goes through the same wrapper as a tap, with a null view, so the caller's listener runs too;
     * setup must have run first, or the listener field is still null.
     */
    public void selectTab(int index) {
        mOnItemClickListener.onItemClick(null,index);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Each title view is enabled or disabled to match this view, and the whole strip drops to
        // half alpha when disabled, e.g. false gives 0.5 and true gives 1.
        int adapterCount = mHelper.getAdapterCount();
        for (int i = 0; i < adapterCount; i++) {
            IPagerTitleView childTitleView = mHelper.getChildTitleView(i);
            if (childTitleView instanceof View) {
                ((View) childTitleView).setEnabled(enabled);
            }
        }
        setAlpha(enabled ? 1f : 0.5f);
    }

}

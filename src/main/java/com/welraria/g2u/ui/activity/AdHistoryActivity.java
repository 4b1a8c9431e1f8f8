/*
 * Shows a two-tab history screen whose tab strip sits in a custom toolbar rather than in the
 * content layout. getToolbarView inflates that toolbar and keeps its MagicIndicator. onAfterViews
 * then hands the indicator, the pager, the titles and the fragments to MagicIndicatorHelper.
 * bindHistoryTab depends on getToolbarView having run first, because miHistoryTab is only set
 * there.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityAdHistoryBinding;
import com.welraria.g2u.helper.MagicIndicatorHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.base.delegate.IToolbarDelegate;
import com.welraria.g2u.ui.base.delegate.impl.ToolbarDelegateImplV2;
import com.welraria.g2u.ui.fragment.AdHistoryFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AdHistoryActivity extends DataBindingActivity<ActivityAdHistoryBinding> {
    /**
     * Assigned only in getToolbarView and stays null until the toolbar has been inflated.
     */
    MagicIndicator miHistoryTab;

    public static void toActivity(Context from) {
        // A null context starts nothing and returns quietly.
        if (from == null) return;
        Intent intent = new Intent(from, AdHistoryActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ad_history;
    }

    @Override
    public View getToolbarView(ViewGroup container) {
        // Inflated with attachToRoot false, so the returned view is not yet added to container.
        View topBar = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_indicator_toolbar, container, false);
        miHistoryTab = (MagicIndicator) topBar.findViewById(R.id.mi_tab);
        return topBar;
    }

    @Override
    protected void onAfterViews() {
        bindHistoryTab();
    }

    private void bindHistoryTab() {
        // Titles and fragments are paired by index: the first tab shows newInstance(true) and the
        // second newInstance(false), so both arrays must keep the same order and length.
        final String[] titleArray = {
                ResourcesHelper.getString(R.string.label_tab_topic),
                ResourcesHelper.getString(R.string.label_tab_activity),
        };
        final Fragment[] fragmentArray = {
                AdHistoryFragment.newInstance(true),
                AdHistoryFragment.newInstance(false),
        };
        MagicIndicatorHelper.bindLineIndicator(this, miHistoryTab, getBinding().vpAdHistory, titleArray, fragmentArray);
    }

    @Override
    protected
    @NonNull
    IToolbarDelegate newToolbarDelegate() {
        // Replaces the default toolbar delegate for this screen, and as the NonNull annotation
        // says, it must never return null.
        return new ToolbarDelegateImplV2(this);
    }
}

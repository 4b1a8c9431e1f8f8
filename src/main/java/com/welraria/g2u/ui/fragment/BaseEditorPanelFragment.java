/*
 * Base for editor panels: it builds a vertical LinearLayoutCompat, adds the subclass layout, then
 * calls initView. setupPanelToolbar puts a radio-group toolbar at the top, and bindChildPanelView
 * adds one radio button per child view, keyed by a generated id. Checking a button shows its
 * child, hides the others and forwards resume or pause to children that implement
 * EditorPanelLifecycle. The fragment's own resume and pause are passed on to the checked child.
 */
package com.welraria.g2u.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.base.BaseCompatFragment;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.editors.EditorPanelLifecycle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 编辑面板
 */

public abstract class BaseEditorPanelFragment extends BaseCompatFragment implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup layoutPanelToolbar;
    private ViewGroup mContentView;
    private View tvPanelConfirm;
    /**
     * Maps each generated button id to its child view, kept in insertion order.
     */
    private Map<Integer, View> mBindViews = new LinkedHashMap<>();
    private View layoutPanelContainer;


    /**
     * Needs a non-null container for its context. mContentView is assigned before initView because
     * setupPanelToolbar adds to it, and initView receives the parent container, not the new
     * layout.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayoutCompat contentView = new LinearLayoutCompat(container.getContext());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setOrientation(LinearLayoutCompat.VERTICAL);

        //调用抽出的方法
        contentView.addView(inflaterContentView(inflater, contentView));

        //给全局变量赋值
        mContentView = contentView;

        //调用抽出的方法
        initView(container);

        return contentView;
    }

    /**
     * Inflated without attaching; the caller adds it to the vertical layout.
     */
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getContentViewId(), container, false);
    }


    protected abstract void initView(ViewGroup container);

    public void setupPanelToolbar(View.OnClickListener listener) {
        // Inserted at index 0, so the toolbar sits above the content.
        layoutPanelContainer = LayoutInflater.from(getContext()).inflate(R.layout.layout_editor_panel_toolbar, mContentView, false);
        layoutPanelToolbar = (RadioGroup) layoutPanelContainer.findViewById(R.id.rg_editor_panel_item);
        tvPanelConfirm = layoutPanelContainer.findViewById(R.id.tv_editor_panel_confirm);
        layoutPanelToolbar.setOnCheckedChangeListener(this);
        // A null listener hides the confirm button, and a non-null one shows it and handles its
        // clicks.
        if (listener == null) {
            tvPanelConfirm.setVisibility(View.GONE);
        } else {
            tvPanelConfirm.setVisibility(View.VISIBLE);
            tvPanelConfirm.setOnClickListener(listener);
        }
        mContentView.addView(layoutPanelContainer, 0);
    }

    /**
     * Does nothing if the toolbar was never set up; the toolbar and its fields are still kept.
     */
    public void removePanelToolbar() {
        if (layoutPanelContainer != null) {
            mContentView.removeView(layoutPanelContainer);
        }
    }

    /**
     * Needs setupPanelToolbar first, since the button goes into layoutPanelToolbar. The generated
     * id keeps each map key unique, and bounds are set because setCompoundDrawables draws nothing
     * without them.
     */
    public void bindChildPanelView(@DrawableRes int drawable, View childView) {
        RadioButton btn = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.layout_editor_panel_toolbar_item, layoutPanelToolbar, false);
        btn.setId(ViewUtil.generateViewId());
        Drawable childDrawable = getResources().getDrawable(drawable);
        childDrawable.setBounds(0, 0, childDrawable.getIntrinsicWidth(), childDrawable.getIntrinsicHeight());
        btn.setCompoundDrawables(childDrawable, null, null, null);
        layoutPanelToolbar.addView(btn);
        mBindViews.put(btn.getId(), childView);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The analytics hook is called before the panel switch.
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // Only buttons with a bound view are handled: the checked one becomes visible and resumes,
        // and every other becomes GONE and pauses. A cleared check, with id -1, hides them all.
        for (int i = 0; i < group.getChildCount(); i++) {
            View childView = group.getChildAt(i);
            int childId = childView.getId();
            View bindView = mBindViews.get(childId);
            if (bindView != null) {
                if (childId == checkedId) {
                    bindView.setVisibility(View.VISIBLE);
                    if (bindView instanceof EditorPanelLifecycle) {
                        ((EditorPanelLifecycle) bindView).onPanelResume();
                    }
                } else {
                    bindView.setVisibility(View.GONE);
                    if (bindView instanceof EditorPanelLifecycle) {
                        ((EditorPanelLifecycle) bindView).onPanelPause();
                    }
                }
            }
        }
    }

    @Override
    public View getContentView() {
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onTopPanelResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onTopPanelPause();
    }

    /**
     * Needs the toolbar to exist. With nothing checked the id is -1, so the lookup is null and
     * nothing is resumed.
     */
    public void onTopPanelResume() {
        View fragmentView = mBindViews.get(layoutPanelToolbar.getCheckedRadioButtonId());
        if (fragmentView != null && fragmentView instanceof EditorPanelLifecycle) {
            ((EditorPanelLifecycle) fragmentView).onPanelResume();
        }
    }

    /**
     * Mirrors onTopPanelResume, pausing only the checked child.
     */
    public void onTopPanelPause() {
        View fragmentView = mBindViews.get(layoutPanelToolbar.getCheckedRadioButtonId());
        if (fragmentView != null && fragmentView instanceof EditorPanelLifecycle) {
            ((EditorPanelLifecycle) fragmentView).onPanelPause();
        }
    }
}

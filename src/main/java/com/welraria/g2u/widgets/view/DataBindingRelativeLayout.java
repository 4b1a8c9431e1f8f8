/*
 * Base class for a RelativeLayout whose content is a data-binding layout, built during
 * construction: the layout is inflated into mBinding, then initLayoutParams runs, then
 * onAfterViews. There is no separate initAttrs step; to read attributes, override the initView
 * overload that takes the AttributeSet.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose children come from the data-binding layout getLayoutId(); onAfterViews runs once
 * the binding exists.
 */
public abstract class DataBindingRelativeLayout<B extends ViewDataBinding> extends RelativeLayout {

    protected B mBinding;

    public DataBindingRelativeLayout(Context context) {
        this(context, null);
    }

    public DataBindingRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataBindingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs from the constructor, before any subclass field initializers, so onAfterViews must
        // not depend on those fields.
        initView(context, attrs, defStyleAttr);
    }

    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        initView(context);
    }

    protected void initView(Context context) {
        // The inflated views are attached as children of this layout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
        initLayoutParams();
        onAfterViews(context);
    }

    /**
     * Lets a subclass set its own layout params before onAfterViews.
     */
    protected void initLayoutParams() {
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void onAfterViews(Context context);

    public B getBinding() {
        return mBinding;
    }
}

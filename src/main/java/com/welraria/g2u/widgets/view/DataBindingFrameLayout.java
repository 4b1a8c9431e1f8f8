/*
 * Base class for a FrameLayout whose content is a data-binding layout, built during construction.
 * The three-argument constructor runs initAttrs, then inflates the layout into mBinding, then
 * calls initLayoutParams, then onAfterViews. Subclasses override these hooks to read attributes
 * and wire up views.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * FrameLayout whose children come from the data-binding layout getLayoutId(); onAfterViews runs once
 * the binding exists.
 */
public abstract class DataBindingFrameLayout<B extends ViewDataBinding> extends FrameLayout {

    protected B mBinding;

    public DataBindingFrameLayout(Context context) {
        this(context, null);
    }

    public DataBindingFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataBindingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the superclass constructor chain, so subclass field initializers have
        // not yet run when the hooks and onAfterViews are called.
        initView(context, attrs, defStyleAttr);
    }

    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        initAttrs(context, attrs);
        initView(context);
    }

    protected void initAttrs(Context context, AttributeSet attrs) {
    }

    protected void initView(Context context) {
        // attachToRoot is true, so the inflated views become direct children of this layout.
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

/*
 * Popup whose content view is an inflated data-binding layout, kept in mBinding for subclasses.
 */
package com.welraria.g2u.widgets.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;

public class DataBindingPopupWindow<B extends ViewDataBinding,P extends BasePopupWindow> extends BasePopupWindow<P> {

    protected B mBinding;

    public DataBindingPopupWindow(Context context, @LayoutRes int layoutId){
        this(DataBindingUtil.inflate(LayoutInflater.from(context),layoutId,null,false));
    }

    public DataBindingPopupWindow(B binding) {
        super(binding.getRoot());
        // Set only after the super constructor, so mBinding is still null while BasePopupWindow's
        // initView runs.
        mBinding = binding;
    }
}

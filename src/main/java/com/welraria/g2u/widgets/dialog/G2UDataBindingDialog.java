/*
 * Dialog base that keeps a data binding for whatever content view is set, so subclasses reach
 * their views through getBinding() instead of findViewById. Each setContentView overload replaces
 * mBinding, which is null until one of them runs.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

public class G2UDataBindingDialog<B extends ViewDataBinding, D extends Dialog> extends G2UAlertDialog<D> {

    protected G2UDataBindingDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The layout is inflated again as a binding. Its root then replaces the content through
        // the View overload, which binds it once more and stores the result in mBinding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),layoutResID,null,false);
        setContentView(mBinding.getRoot());
    }

    protected B mBinding;

    public B getBinding() {
        return mBinding;
    }
}

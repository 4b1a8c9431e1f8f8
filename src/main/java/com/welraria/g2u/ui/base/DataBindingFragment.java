/*
 * Fragment base that inflates the layout named by getContentViewId through data binding and keeps
 * the binding. Subclasses reach views through its generated fields. getContentView returns null
 * until onCreateView has run.
 */
package com.welraria.g2u.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DataBindingFragment<B extends ViewDataBinding> extends BaseCompatFragment {

    public B mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public View getContentView() {
        return mBinding == null ? null : mBinding.getRoot();
    }

    public B getBinding() {
        return mBinding;
    }
}

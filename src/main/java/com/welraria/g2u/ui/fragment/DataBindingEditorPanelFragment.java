/*
 * Base panel fragment whose content view is inflated through data binding, keeping the generated
 * binding in mBinding for subclasses.
 */
package com.welraria.g2u.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DataBinding的Fragment
 *
 */
public abstract class  DataBindingEditorPanelFragment<B extends ViewDataBinding>
    extends BaseEditorPanelFragment {

  protected B mBinding;

  @Override protected View inflaterContentView(LayoutInflater inflater, ViewGroup container) {
    LayoutInflater containerInflater = LayoutInflater.from(container.getContext());
    // The inflater comes from container's context, so container must be non-null here.
    mBinding = DataBindingUtil.inflate(containerInflater, getContentViewId(), container, false);
    return mBinding.getRoot();
  }

}

package com.welraria.g2u.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * Screen whose layout (getContentViewId) is inflated through data binding; getBinding() holds it.
 */
public abstract class DataBindingActivity<B extends ViewDataBinding> extends BaseCompatActivity {

    private B mBinding;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        setContentView(mBinding.getRoot());
    }

    @Override
    public void setContentView(View view) {
        if (mBinding == null || mBinding.getRoot() != view) {
            mBinding = DataBindingUtil.bind(view);
        }
        super.setContentView(view);
    }

    public B getBinding() {
        return mBinding;
    }

    public void setBinding(B binding) {
        mBinding = binding;
    }
}

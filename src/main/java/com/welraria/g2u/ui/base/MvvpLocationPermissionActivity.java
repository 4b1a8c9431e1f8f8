/*
 * Location-permission activity base that binds its content view through data binding and then
 * builds the presenter. setContentView binds the given view, installs its root and calls
 * initPresenter, so the binding and presenter stay null until it runs. The presenter gets this
 * activity as its view only when the activity implements BaseView. The loading layout is built
 * lazily.
 */
package com.welraria.g2u.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.widgets.loading.LoadingLayout;

public abstract class MvvpLocationPermissionActivity<B extends ViewDataBinding, V extends BaseView, C, P extends BasePresenter<V, C>>
        extends BaseLocationPermissionsCompatActivity {

    private B mBinding;
    private P mPresenter;
    private RelativeLayout loadingView;

    @Override
    protected boolean isButterBind() {
        return false;
    }

    //no need findViewByid...do it
    @SuppressWarnings("unused")
    @Override
    public void setContentView(View view) {

        // Requires a view inflated from a data binding layout, or the binding is null and
        // getRoot() throws.
        mBinding = DataBindingUtil.bind(view);
        super.setContentView(mBinding.getRoot());

        initPresenter();
    }

    protected void initPresenter() {
        mPresenter = newPresenter();
        //ensure the Presenter's view and  the View are bidirectional rely
        if (this instanceof BaseView) {
            // The unchecked cast relies on the subclass implementing the presenter's V type.
            mPresenter.attachView((V) this, this);
        }
    }

    public abstract P newPresenter();

    public B getBinding() {
        return mBinding;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unused")
    public RelativeLayout getLoadingView(int id) {
        if (loadingView == null) {
            // Created on first call only; later ids are ignored.
            loadingView = LoadingLayout.createMatch(this, id);
        }
        return loadingView;
    }
}

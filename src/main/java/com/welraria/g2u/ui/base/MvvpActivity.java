/*
 * Activity base that binds its content view through data binding and then creates and attaches a
 * presenter. setContentView is the entry point: it binds the view, installs the binding root and
 * calls initPresenter. That call order means getBinding and getPresenter return null before
 * setContentView. On resume, a presenter that reports itself detached is replaced with a new one.
 */
package com.welraria.g2u.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.widgets.loading.LoadingLayout;

public abstract class MvvpActivity<B extends ViewDataBinding, V extends BaseView, C, P extends BasePresenter<V, C>>
        extends BaseCompatActivity {

    private B mBinding;
    private P mPresenter;
    private RelativeLayout loadingView;

    @Override
    protected void onResume() {
        super.onResume();
        // This only rebuilds a presenter that already exists, so nothing happens before
        // setContentView has created the first one.
        if (mPresenter != null && !mPresenter.isAttach()) {
            initPresenter();
        }
    }

    @Override
    protected boolean isButterBind() {
        return false;
    }

    //no need findViewByid...do it
    @SuppressWarnings("unused")
    @Override
    public void setContentView(View view) {

        // bind only works for a view inflated from a data binding layout; otherwise the binding is
        // null and getRoot() throws.
        mBinding = DataBindingUtil.bind(view);
        super.setContentView(mBinding.getRoot());

        initPresenter();
    }

    protected void initPresenter() {
        mPresenter = newPresenter();
        //ensure the Presenter's view and  the View are bidirectional rely
        if (this instanceof BaseView) {
            // The unchecked cast relies on the subclass implementing the V that its presenter
            // expects. An activity that is not a BaseView gets a presenter with no view attached.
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
        // The layout is created once, so the id passed to later calls is ignored.
        if (loadingView == null) {
            loadingView = LoadingLayout.createMatch(this, id);
        }
        return loadingView;
    }
}

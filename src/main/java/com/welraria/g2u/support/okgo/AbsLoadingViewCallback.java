package com.welraria.g2u.support.okgo;

import android.view.View;
import android.view.ViewGroup;

import com.alnorio.widget.loading.bar.LoadingBar;
import com.lzy.okgo.request.BaseRequest;

/**
 * 使用LoadingBar统一控制加载视图
 */
@Deprecated
public abstract class AbsLoadingViewCallback<T> extends AbsLoadingCallback<T> {
    /**
     * Loading and error views are attached to this container through LoadingBar.
     */
    private ViewGroup parent;

    public AbsLoadingViewCallback(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public void onBefore(BaseRequest request) {
        if (isShowLoading()) {
            // Only the hook is invoked. Its return value is not attached to parent.
            getLoadingView();
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        if (isShowLoading()) {
            // Clears whatever LoadingBar currently covers parent, whether it is a loading view or
            // an error view.
            LoadingBar.cancel(parent);
        }
    }

    @Override
    protected void onErrorMessage(String errorMessage) {

        View view = getErrorLayout();

        // The base getErrorLayout() returns null, so no error view appears unless a subclass
        // supplies one.
        if(view!=null&&isShowLoading()) {
            LoadingBar.show(parent, view, null);
        }
    }

    @Override
    protected void onLocalException(Exception e, String errorMessage) {
        onErrorMessage(errorMessage);
    }

    public View getErrorLayout() {
        return null;
    }

    public View getLoadingView() {
        return null;
    }
}

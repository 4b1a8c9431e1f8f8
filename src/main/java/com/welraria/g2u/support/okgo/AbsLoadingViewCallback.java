/*
 * Shows a loading view and, on failure, an error view inside a given ViewGroup through LoadingBar,
 * both supplied by hooks that return null by default. errorShown is reset in onBefore, set when an
 * error view is shown, and read in onAfter so the error view is not cancelled along with the
 * loading view. With both hooks left null, nothing is displayed.
 */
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
    private ViewGroup parent;

    /**
     * True once an error view is on screen for the current request.
     */
    private boolean errorShown;

    public AbsLoadingViewCallback(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public void onBefore(BaseRequest request) {
        errorShown = false;
        if (isShowLoading()) {
            // The loading view supplied by the hook is attached to parent.
            View view = getLoadingView();
            if (view != null) {
                LoadingBar.show(parent, view, null);
            }
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        if (isShowLoading() && !errorShown) {
            // Clears the loading view, but keeps an error view that was shown for this request.
            LoadingBar.cancel(parent);
        }
    }

    @Override
    protected void onErrorMessage(String errorMessage) {

        View view = getErrorLayout();

        // When there is no error layout or loading display is off, nothing is shown and errorShown
        // stays false.
        if(view!=null&&isShowLoading()) {
            LoadingBar.show(parent, view, null);
            errorShown = true;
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

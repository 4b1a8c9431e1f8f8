/*
 * Variant of G2ULoadingViewDelegateImpl that builds the loading and error views itself and passes
 * each through covertView before showing it with LoadingBar. covertView replaces a
 * TouchRelativeLayout root with a plain white RelativeLayout holding that layout's first child.
 * Unlike the parent class, it sets no click listener on the error views, so clickError is not
 * reached from here.
 */
package com.welraria.g2u.support.okgo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.widgets.loading.G2ULoadingErrorFactory;
import com.welraria.g2u.widgets.loading.G2ULoadingFactory;
import com.welraria.g2u.widgets.loading.NetworkErrorLayout;
import com.welraria.g2u.widgets.view.TouchRelativeLayout;
import com.alnorio.widget.loading.bar.LoadingBar;

import java.net.UnknownHostException;

/**
 * 基于Loading实现加载视图
 */
public class G2ULoadingViewTouchDelegateImpl extends G2ULoadingViewDelegateImpl {

    public G2ULoadingViewTouchDelegateImpl(View parent) {
        super(parent);
    }

    @Override
    public void show() {
        // The cast requires mParent to be a ViewGroup; any other View throws ClassCastException.
        View view = G2ULoadingFactory.create(getDefaultLoadingMessage()).onCreateView((ViewGroup) mParent);
        view = covertView(view);
        LoadingBar.make(mParent, view)
                .show();
    }


    @Override
    public void showError(CharSequence error, Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            View networkErrorLayout = NetworkErrorLayout.createMatch(mParent.getContext());
            networkErrorLayout = covertView(networkErrorLayout);
            LoadingBar.make(mParent, networkErrorLayout)
                    .show();
        } else {
            View view = G2ULoadingErrorFactory.create(error).onCreateView((ViewGroup) mParent);
            view = covertView(view);
            LoadingBar.make(mParent, view)
                    .show();
        }
    }

    /**
     * Only the first child moves to the new layout; any further children stay in the discarded
     * TouchRelativeLayout. The new layout copies the old layout params, so the given view must
     * already have layout params.
     */
    protected View covertView(View view) {
        if(view instanceof TouchRelativeLayout) {
            TouchRelativeLayout parent = (TouchRelativeLayout) view;
            View child = parent.getChildAt(0);

            RelativeLayout relativeLayout = new RelativeLayout(view.getContext());
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(view.getLayoutParams()));

            // The child is detached first because a View can have only one parent; otherwise
            // addView would throw IllegalStateException.
            parent.removeView(child);
            relativeLayout.setBackgroundColor(Color.WHITE);
            relativeLayout.addView(child);
            view = relativeLayout;
        }
        return view;
    }
}

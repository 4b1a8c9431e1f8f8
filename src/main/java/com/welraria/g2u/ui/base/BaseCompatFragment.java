package com.welraria.g2u.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates getContentViewId, binds ButterKnife views, hands the arguments to
 * initArguments and calls onAfterViews once the view exists.
 */
public abstract class BaseCompatFragment extends Fragment {

    private View mContentView;
    private Unbinder mUnbinder;
    private int mShowState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        initArguments(args != null ? args : new Bundle());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(getContentViewId(), container, false);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isButterBind()) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        onAfterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @LayoutRes
    protected abstract int getContentViewId();

    protected abstract void onAfterViews();

    protected void initArguments(Bundle bundle) {
    }

    protected boolean isButterBind() {
        return true;
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Told by a caching pager whether this page is shown (1) or put away (0).
     */
    public void onShowStateChanged(int state) {
        mShowState = state;
    }

    public int getShowState() {
        return mShowState;
    }
}

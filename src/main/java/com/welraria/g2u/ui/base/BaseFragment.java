package com.welraria.g2u.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Older fragment base: inflates getCustomLayoutId; subclasses load their data in loadData.
 */
@Deprecated
public abstract class BaseFragment extends Fragment {

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getCustomLayoutId(), container, false);
        return mRootView;
    }

    @LayoutRes
    protected abstract int getCustomLayoutId();

    public abstract void loadData();

    public View getRootView() {
        return mRootView;
    }
}

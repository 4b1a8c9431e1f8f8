/*
 * Adapts the gallery library's media activity delegate to this app's toolbar layout. The title
 * goes to the toolbar title view, the action view is the toolbar's right view, and fragments go
 * into fragment_container. findViews must run before setTitle, or the title view is still null.
 */
package com.welraria.g2u.ui.base.delegate.impl;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.rxgalleryfinal.MediaActivityDelegate;

public class MediaSelectorActivityDelegate extends MediaActivityDelegate {

    private TextView mTitleView;

    public MediaSelectorActivityDelegate(AppCompatActivity activity) {
        super(activity);
    }

    /**
     * Left empty so the host activity's own layout, which holds the toolbar ids, stays in place.
     */
    @Override
    protected void setContentView() {

    }

    @Override
    protected TextView getOverActionView() {
        return (TextView) mActivity.findViewById(R.id.tv_toolbar_right);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Throws a NullPointerException if findViews has not yet stored the title view.
        mTitleView.setText(title);
    }

    @Override
    protected void findViews() {
        mTitleView = (TextView) mActivity.findViewById(R.id.tv_toolbar_title);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }
}

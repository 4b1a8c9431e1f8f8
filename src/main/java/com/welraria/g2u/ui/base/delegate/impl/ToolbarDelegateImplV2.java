/*
 * Toolbar delegate that keeps the base behaviour but leaves the left view at its inflated size and
 * padding.
 */
package com.welraria.g2u.ui.base.delegate.impl;

import android.view.View;

import com.welraria.g2u.ui.base.delegate.IToolbarEventDelegate;

public class ToolbarDelegateImplV2 extends ToolbarDelegateImpl {

    public ToolbarDelegateImplV2(IToolbarEventDelegate callback) {
        super(callback);
    }

    /**
     * Empty, so bindLeftView applies no resizing or padding.
     */
    @Override
    public void setViewLayoutParams(View view, int dpWidth) {
    }
}

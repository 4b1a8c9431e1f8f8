/*
 * Looks up the holder's label TextView and logo ImageView in the item view and stores them into
 * its fields; unbind nulls those fields and the stored holder.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class ThirdMediaAdapter$ViewHolder_ViewBinding<T extends ThirdMediaAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ThirdMediaAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the item layout
        // must contain both views.
        target.tv_item_third = Utils.findRequiredViewAsType(source, R.id.tv_item_third, "field 'tv_item_third'", TextView.class);
        target.iv_item_third_logo = Utils.findRequiredViewAsType(source, R.id.iv_item_third_logo, "field 'iv_item_third_logo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tv_item_third = null;
        target.iv_item_third_logo = null;

        this.target = null;
    }
}

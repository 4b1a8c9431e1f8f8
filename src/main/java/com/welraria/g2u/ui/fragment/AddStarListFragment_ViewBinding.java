/*
 * ButterKnife binding: the constructor looks up rv_anniversary_list in the source view and assigns
 * it, failing if it is absent. unbind clears that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.welraria.g2u.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;

public class AddStarListFragment_ViewBinding<T extends AddStarListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AddStarListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rv_anniversary_list = Utils.findRequiredViewAsType(source, R.id.rv_anniversary_list, "field 'rv_anniversary_list'", G2URefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_anniversary_list = null;

        this.target = null;
    }
}

/*
 * Fills the target's six view fields by id, checking each view's type, and attaches click handlers
 * to the add text and the floating button that forward to onViewClicked. The binder keeps its own
 * references to those two clickable views. unbind nulls the target's fields, then uses the kept
 * references to detach the two listeners, and finally drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.welraria.g2u.widgets.anniversary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class AnniversaryDayView_ViewBinding<T extends AnniversaryDayView> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields before it detaches the
     * click listeners.
     */
    private View tvAddAnniversaryView;
    private View fabActionAnniversaryDataView;

    @UiThread
    public AnniversaryDayView_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view is not of the given class.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        // Looked up and cast in two steps because the same view serves both a field and the
        // onViewClicked method.
        view = Utils.findRequiredView(source, R.id.tv_add_anniversary, "field 'tvAddAnniversary' and method 'onViewClicked'");
        target.tvAddAnniversary = Utils.castView(view, R.id.tv_add_anniversary, "field 'tvAddAnniversary'", TextView.class);
        tvAddAnniversaryView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        target.tv_add_anniversary_title = Utils.findRequiredViewAsType(source, R.id.tv_add_anniversary_title, "field 'tv_add_anniversary_title'", TextView.class);
        target.tvTextNoAnniversary = Utils.findRequiredViewAsType(source, R.id.tv_text_no_anniversary, "field 'tvTextNoAnniversary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fab_action_anniversary_data, "field 'fabActionAnniversaryData' and method 'onViewClicked'");
        target.fabActionAnniversaryData = Utils.castView(view, R.id.fab_action_anniversary_data, "field 'fabActionAnniversaryData'", ImageView.class);
        fabActionAnniversaryDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlContainerAnniversaryNoData = Utils.findRequiredViewAsType(source, R.id.rl_container_anniversary_no_data_, "field 'rlContainerAnniversaryNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;
        target.tvAddAnniversary = null;
        target.tv_add_anniversary_title = null;
        target.tvTextNoAnniversary = null;
        target.fabActionAnniversaryData = null;
        target.rlContainerAnniversaryNoData = null;

        // The saved references are used here because the matching target fields were already
        // nulled above.
        tvAddAnniversaryView.setOnClickListener(null);
        tvAddAnniversaryView = null;
        fabActionAnniversaryDataView.setOnClickListener(null);
        fabActionAnniversaryDataView = null;

        this.target = null;
    }
}

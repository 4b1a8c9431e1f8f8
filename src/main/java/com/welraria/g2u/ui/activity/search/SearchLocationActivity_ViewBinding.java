/*
 * Binds SearchLocationActivity's views and connects its annotated handlers. The search field's
 * touches go to search_et_touch, and clicks on the clear and back buttons go to their methods
 * through debouncing click listeners. The three views that received listeners are kept in fields,
 * so unbind can detach the listeners as well as null the activity's fields.
 */
package com.welraria.g2u.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.listView.PageFooterListView;

public class SearchLocationActivity_ViewBinding<T extends SearchLocationActivity> implements Unbinder {
    protected T target;

    /**
     * These views are kept only so that unbind can remove the listeners set on them.
     */
    private View searchEtView;
    private View textClearIvView;
    private View backIvView;

    @UiThread
    public SearchLocationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", LinearLayout.class);
        View search_etV0 = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'search_et_touch'");
        target.search_et = Utils.castView(search_etV0, R.id.search_et, "field 'search_et'", EditText.class);
        // The handler's boolean is passed straight back, so the touch is not consumed when
        // search_et_touch returns false.
        search_etV0.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return target.search_et_touch(view, event);
            }
        });
        searchEtView = search_etV0;

        View text_clear_ivV1 = Utils.findRequiredView(source, R.id.text_clear_iv, "field 'text_clear_iv' and method 'text_clear_iv_click'");
        target.text_clear_iv = Utils.castView(text_clear_ivV1, R.id.text_clear_iv, "field 'text_clear_iv'", ImageView.class);
        // DebouncingOnClickListener drops repeated clicks that arrive before the first one has
        // been handled.
        text_clear_ivV1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.text_clear_iv_click();
            }
        });
        textClearIvView = text_clear_ivV1;

        target.location_list_pflv = Utils.findRequiredViewAsType(source, R.id.location_list_pflv, "field 'location_list_pflv'", PageFooterListView.class);
        target.search_location_list_pflv = Utils.findRequiredViewAsType(source, R.id.search_location_list_pflv, "field 'search_location_list_pflv'", PageFooterListView.class);

        // The back button has a click method but no field, so it is looked up without any cast.
        View back_ivV2 = Utils.findRequiredView(source, R.id.back_iv, "method 'back_iv_click'");
        back_ivV2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back_iv_click();
            }
        });
        backIvView = back_ivV2;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because target is already null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.root_ll = null;
        target.search_et = null;
        target.text_clear_iv = null;
        target.location_list_pflv = null;
        target.search_location_list_pflv = null;

        // Detaching the listeners stops these views from holding references to the activity
        // through the anonymous listeners.
        searchEtView.setOnTouchListener(null);
        searchEtView = null;
        textClearIvView.setOnClickListener(null);
        textClearIvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;

        this.target = null;
    }
}

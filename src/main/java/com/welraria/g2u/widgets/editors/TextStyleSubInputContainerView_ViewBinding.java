/*
 * Connects a TextStyleSubInputContainerView to its inflated layout. The constructor finds each
 * required child in the source view, stores twenty of them in the target's fields and attaches
 * debounced click listeners that forward to the target's handler methods. Five text views share
 * click and five clear icons share clear_click, so those handlers must tell the sender apart by
 * the view they receive. Every view given a listener is also kept in a private field, which unbind
 * uses to detach listeners after clearing the target's fields. A second unbind throws.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class TextStyleSubInputContainerView_ViewBinding<T extends TextStyleSubInputContainerView> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-unbound flag.
     */
    protected T target;

    /**
     * Each of these fields holds one view that received a click listener here, kept so unbind can
     * remove it; fourteen in all, including two views the target never stores.
     */
    private View view2131296768;
    private View view2131296414;
    private View view2131296438;
    private View view2131296439;
    private View view2131296412;
    private View view2131296319;
    private View view2131296411;
    private View view2131297341;
    private View view2131296417;
    private View view2131297310;
    private View view2131296415;
    private View view2131296368;
    private View view2131296316;
    private View view2131297308;

    @UiThread
    public TextStyleSubInputContainerView_ViewBinding(T target, View source) {
        // The listeners below capture the target parameter, so each bound view refers back to the
        // target until unbind removes its listener.
        this.target = target;

        // Reused for every view that needs both a field and a listener: it is found once, cast for
        // the field, then kept for unbind.
        View view;
        // A required lookup throws at bind time if the id is absent, so the layout must contain
        // every view named here.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.label_rl = Utils.findRequiredViewAsType(source, R.id.label_rl, "field 'label_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.label_tv, "field 'label_tv' and method 'click'");
        // castView checks the type after the lookup; the description string is used in the failure
        // message.
        target.label_tv = Utils.castView(view, R.id.label_tv, "field 'label_tv'", TextView.class);
        view2131296768 = view;
        // Debouncing drops clicks that arrive in quick succession, so a fast double tap reaches
        // click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The cast holds because this listener is set only on the view just cast to
                // TextView; click receives the tapped TextView itself.
                target.click((TextView) Utils.castParam(v, "doClick", 0, "click", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_label_iv, "field 'clear_label_iv' and method 'clear_click'");
        target.clear_label_iv = Utils.castView(view, R.id.clear_label_iv, "field 'clear_label_iv'", ImageView.class);
        view2131296414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same clear_click handler as the other four clear icons; it gets the tapped
                // ImageView.
                target.clear_click((ImageView) Utils.castParam(v, "doClick", 0, "clear_click", 0, ImageView.class));
            }
        });
        // content_rl is stored as a RelativeLayout, but its handler takes a plain View, so no
        // parameter cast is done.
        view = Utils.findRequiredView(source, R.id.content_rl, "field 'content_rl' and method 'content_rl_click'");
        target.content_rl = Utils.castView(view, R.id.content_rl, "field 'content_rl'", RelativeLayout.class);
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.content_rl_click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_tv, "field 'content_tv' and method 'click'");
        target.content_tv = Utils.castView(view, R.id.content_tv, "field 'content_tv'", TextView.class);
        view2131296439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click((TextView) Utils.castParam(v, "doClick", 0, "click", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_content_iv, "field 'clear_content_iv' and method 'clear_click'");
        target.clear_content_iv = Utils.castView(view, R.id.clear_content_iv, "field 'clear_content_iv'", ImageView.class);
        view2131296412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clear_click((ImageView) Utils.castParam(v, "doClick", 0, "clear_click", 0, ImageView.class));
            }
        });
        // Row containers like this one are stored without listeners.
        target.address_location_rl = Utils.findRequiredViewAsType(source, R.id.address_location_rl, "field 'address_location_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.address_location_tv, "field 'address_location_tv' and method 'click'");
        target.address_location_tv = Utils.castView(view, R.id.address_location_tv, "field 'address_location_tv'", TextView.class);
        view2131296319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click((TextView) Utils.castParam(v, "doClick", 0, "click", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_address_location_iv, "field 'clear_address_location_iv' and method 'clear_click'");
        target.clear_address_location_iv = Utils.castView(view, R.id.clear_address_location_iv, "field 'clear_address_location_iv'", ImageView.class);
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clear_click((ImageView) Utils.castParam(v, "doClick", 0, "clear_click", 0, ImageView.class));
            }
        });
        // The remaining rows follow the same pattern: container field, text view routed to click,
        // clear icon routed to clear_click.
        target.time_start_rl = Utils.findRequiredViewAsType(source, R.id.time_start_rl, "field 'time_start_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.time_start_tv, "field 'time_start_tv' and method 'click'");
        target.time_start_tv = Utils.castView(view, R.id.time_start_tv, "field 'time_start_tv'", TextView.class);
        view2131297341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click((TextView) Utils.castParam(v, "doClick", 0, "click", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_time_start_iv, "field 'clear_time_start_iv' and method 'clear_click'");
        target.clear_time_start_iv = Utils.castView(view, R.id.clear_time_start_iv, "field 'clear_time_start_iv'", ImageView.class);
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clear_click((ImageView) Utils.castParam(v, "doClick", 0, "clear_click", 0, ImageView.class));
            }
        });
        target.temp_rl = Utils.findRequiredViewAsType(source, R.id.temp_rl, "field 'temp_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.temp_tv, "field 'temp_tv' and method 'click'");
        target.temp_tv = Utils.castView(view, R.id.temp_tv, "field 'temp_tv'", TextView.class);
        view2131297310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click((TextView) Utils.castParam(v, "doClick", 0, "click", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_temp_start_iv, "field 'clear_temp_start_iv' and method 'clear_click'");
        target.clear_temp_start_iv = Utils.castView(view, R.id.clear_temp_start_iv, "field 'clear_temp_start_iv'", ImageView.class);
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clear_click((ImageView) Utils.castParam(v, "doClick", 0, "clear_click", 0, ImageView.class));
            }
        });
        target.weather_rl = Utils.findRequiredViewAsType(source, R.id.weather_rl, "field 'weather_rl'", RelativeLayout.class);
        // button_ll_click takes no argument, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.button_ll, "field 'button_ll' and method 'button_ll_click'");
        target.button_ll = Utils.castView(view, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.button_ll_click();
            }
        });
        // The icon and label inside button_ll are stored without listeners.
        target.button_icon_iv = Utils.findRequiredViewAsType(source, R.id.button_icon_iv, "field 'button_icon_iv'", ImageView.class);
        target.buttion_label_tv = Utils.findRequiredViewAsType(source, R.id.buttion_label_tv, "field 'buttion_label_tv'", TextView.class);
        // These two views are looked up only to attach handlers; the target gets no field for
        // them, so only the private fields here can detach their listeners.
        view = Utils.findRequiredView(source, R.id.address_location_iv, "method 'address_location_iv_click'");
        view2131296316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.address_location_iv_click();
            }
        });
        view = Utils.findRequiredView(source, R.id.temp_refresh_iv, "method 'temp_refresh_iv_click'");
        view2131297308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.temp_refresh_iv_click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the check and the clearing below work on one reference.
        T target = this.target;
        // The target reference is nulled at the end, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target's fields lets the views be released even if the target outlives
        // them.
        target.title_tv = null;
        target.label_rl = null;
        target.label_tv = null;
        target.clear_label_iv = null;
        target.content_rl = null;
        target.content_tv = null;
        target.clear_content_iv = null;
        target.address_location_rl = null;
        target.address_location_tv = null;
        target.clear_address_location_iv = null;
        target.time_start_rl = null;
        target.time_start_tv = null;
        target.clear_time_start_iv = null;
        target.temp_rl = null;
        target.temp_tv = null;
        target.clear_temp_start_iv = null;
        target.weather_rl = null;
        target.button_ll = null;
        target.button_icon_iv = null;
        target.buttion_label_tv = null;

        // Removing each listener drops the anonymous listener's hold on the target. Every view
        // given a listener in the constructor needs a matching pair here, or its field would be
        // null only if never assigned.
        view2131296768.setOnClickListener(null);
        view2131296768 = null;
        view2131296414.setOnClickListener(null);
        view2131296414 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
        view2131296412.setOnClickListener(null);
        view2131296412 = null;
        view2131296319.setOnClickListener(null);
        view2131296319 = null;
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297341.setOnClickListener(null);
        view2131297341 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131297310.setOnClickListener(null);
        view2131297310 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
        view2131297308.setOnClickListener(null);
        view2131297308 = null;

        // Nulling last marks the binding as used up; it cannot be reused.
        this.target = null;
    }
}

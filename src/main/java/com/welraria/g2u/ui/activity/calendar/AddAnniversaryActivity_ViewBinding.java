/*
 * Connects AddAnniversaryActivity's six @OnClick methods to their views. The constructor looks up
 * each required view in source, keeps it in a field and attaches a debouncing listener that calls
 * the matching target method. unbind detaches every listener and drops the view and target
 * references. The constructor runs once with the inflated layout, and unbind may run only once,
 * since a second call finds target null and throws.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class AddAnniversaryActivity_ViewBinding<T extends AddAnniversaryActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    protected T target;

    private View contactsView;
    private View wechatView;
    private View weiboView;
    private View renrenView;
    private View starView;
    private View manualView;

    @UiThread
    public AddAnniversaryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted method name goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.tv_action_type_contacts, "method 'clickContacts'");
        contactsView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs on
        // the main thread, so a quick double tap calls clickContacts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickContacts();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_type_wechat, "method 'clickWechat'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_type_weibo, "method 'clickWeibo'");
        weiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWeibo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_type_renren, "method 'clickRenren'");
        renrenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRenren();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_type_star, "method 'clickStar'");
        starView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_type_manual, "method 'clicManual'");
        manualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicManual();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is removed before its field is cleared, so the views no longer hold
        // callbacks into the target activity.
        contactsView.setOnClickListener(null);
        contactsView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        renrenView.setOnClickListener(null);
        renrenView = null;
        starView.setOnClickListener(null);
        starView = null;
        manualView.setOnClickListener(null);
        manualView = null;

        target = null;
    }
}

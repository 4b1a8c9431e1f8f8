/*
 * Butter Knife binding that finds the six @BindView views of CategoryContainerActivity by id in
 * the given root view and stores them in its fields; unbind sets all of them back to null.
 */
package com.welraria.g2u.ui.activity.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.refresh.RefreshLayout;

public class CategoryContainerActivity_ViewBinding<T extends CategoryContainerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryContainerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.root_container_fl = Utils.findRequiredViewAsType(source, R.id.root_container_fl, "field 'root_container_fl'", FrameLayout.class);
    target.category_container_rv = Utils.findRequiredViewAsType(source, R.id.category_container_rv, "field 'category_container_rv'", RecyclerView.class);
    target.main_item_toolbar_left_iv = Utils.findRequiredViewAsType(source, R.id.main_item_toolbar_left_iv, "field 'main_item_toolbar_left_iv'", TextView.class);
    target.main_item_toolbar = Utils.findRequiredViewAsType(source, R.id.main_item_toolbar, "field 'main_item_toolbar'", RelativeLayout.class);
    target.main_item_title_iv = Utils.findRequiredViewAsType(source, R.id.main_item_title_iv, "field 'main_item_title_iv'", ImageView.class);
    target.cate_refresh_srl = Utils.findRequiredViewAsType(source, R.id.cate_refresh_srl, "field 'cate_refresh_srl'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root_container_fl = null;
    target.category_container_rv = null;
    target.main_item_toolbar_left_iv = null;
    target.main_item_toolbar = null;
    target.main_item_title_iv = null;
    target.cate_refresh_srl = null;

    // Drops the reference to the activity so this binding no longer keeps it alive.
    this.target = null;
  }
}

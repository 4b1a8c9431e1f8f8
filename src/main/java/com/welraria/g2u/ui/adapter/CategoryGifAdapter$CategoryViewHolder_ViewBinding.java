/*
 * Wires a category grid row holder to its layout: the constructor looks up four required child
 * views in the inflated row and stores them in the holder's fields, and unbind sets those fields
 * back to null. Each lookup checks both presence and type, so a layout lacking one of the ids, or
 * holding a different view class there, fails at construction rather than at first use.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.CircleCoverView;
import com.welraria.g2u.widgets.RoundRectCoverView;

import pl.droidsonroids.gif.GifImageView;

public class CategoryGifAdapter$CategoryViewHolder_ViewBinding<T extends CategoryGifAdapter.CategoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryGifAdapter$CategoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.category_icon_iv = Utils.findRequiredViewAsType(source, R.id.category_icon_iv, "field 'category_icon_iv'", GifImageView.class);
    target.category_title_tv = Utils.findRequiredViewAsType(source, R.id.category_title_tv, "field 'category_title_tv'", TextView.class);
    target.category_cover_view = Utils.findRequiredViewAsType(source, R.id.category_circle_cover_view, "field 'category_cover_view'", CircleCoverView.class);
    target.category_card_cover_view = Utils.findRequiredViewAsType(source, R.id.category_cover_view, "field 'category_card_cover_view'", RoundRectCoverView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.category_icon_iv = null;
    target.category_title_tv = null;
    target.category_cover_view = null;
    target.category_card_cover_view = null;

    this.target = null;
  }
}

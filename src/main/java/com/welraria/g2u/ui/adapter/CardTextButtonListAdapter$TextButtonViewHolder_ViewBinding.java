/*
 * Binds and releases the two views of a text-button holder. The constructor finds the icon image
 * and the title text in the item view and assigns them to the holder's fields, failing if either
 * view is missing or has the wrong type. unbind clears both fields.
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

public class CardTextButtonListAdapter$TextButtonViewHolder_ViewBinding<T extends CardTextButtonListAdapter.TextButtonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardTextButtonListAdapter$TextButtonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon_iv = null;
    target.title_tv = null;

    this.target = null;
  }
}

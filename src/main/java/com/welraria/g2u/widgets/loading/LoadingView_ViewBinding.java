/*
 * Binds the two child views of a LoadingView by ID into its fields when it is constructed, and
 * clears those fields on unbind. The source hierarchy must contain both IDs with the matching view
 * types.
 */
package com.welraria.g2u.widgets.loading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class LoadingView_ViewBinding<T extends LoadingView> implements Unbinder {
  protected T target;

  @UiThread
  public LoadingView_ViewBinding(T target, View source) {
    this.target = target;

    target.loading_pb = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'loading_pb'", ProgressBar.class);
    target.label_state_tv = Utils.findRequiredViewAsType(source, R.id.label_state_tv, "field 'label_state_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loading_pb = null;
    target.label_state_tv = null;

    this.target = null;
  }
}

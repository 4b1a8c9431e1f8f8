/*
 * Connects a BannerViewPager to its two child views by id and disconnects them again. The
 * constructor assigns the pager and indicator fields, throwing through ButterKnife's Utils when a
 * view is missing or of the wrong type; unbind sets them to null and may run only once.
 */
package com.welraria.g2u.widgets.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.autoScroll.AutoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BannerViewPager_ViewBinding<T extends BannerViewPager> implements Unbinder {
  protected T target;

  @UiThread
  public BannerViewPager_ViewBinding(T target, View source) {
    this.target = target;

    target.timeline_banner_asvp = Utils.findRequiredViewAsType(source, R.id.timeline_banner_asvp, "field 'timeline_banner_asvp'", AutoScrollViewPager.class);
    target.banner_indicator_mi = Utils.findRequiredViewAsType(source, R.id.banner_indicator_mi, "field 'banner_indicator_mi'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeline_banner_asvp = null;
    target.banner_indicator_mi = null;

    this.target = null;
  }
}

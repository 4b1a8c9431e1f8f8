/*
 * Fills the six background fields of the target by looking their ids up in the source view, and
 * clears those fields again on unbind. The constructor does all the lookups. unbind nulls the
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.welraria.g2u.widgets.anniversary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class AnniversaryBackgroundView_ViewBinding<T extends AnniversaryBackgroundView> implements Unbinder {
  protected T target;

  @UiThread
  public AnniversaryBackgroundView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of the six layers fails at bind time.
    target.bgAnniversaryPublic = Utils.findRequiredView(source, R.id.bg_anniversary_public, "field 'bgAnniversaryPublic'");
    target.bgAnniversaryWork = Utils.findRequiredView(source, R.id.bg_anniversary_work, "field 'bgAnniversaryWork'");
    target.bgAnniversaryEntrance = Utils.findRequiredView(source, R.id.bg_anniversary_entrance, "field 'bgAnniversaryEntrance'");
    target.bgAnniversaryLove = Utils.findRequiredView(source, R.id.bg_anniversary_love, "field 'bgAnniversaryLove'");
    target.bgAnniversaryBirthday = Utils.findRequiredView(source, R.id.bg_anniversary_birthday, "field 'bgAnniversaryBirthday'");
    target.bgAnniversaryCustom = Utils.findRequiredView(source, R.id.bg_anniversary_custom, "field 'bgAnniversaryCustom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound/unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the child views held by the target.
    target.bgAnniversaryPublic = null;
    target.bgAnniversaryWork = null;
    target.bgAnniversaryEntrance = null;
    target.bgAnniversaryLove = null;
    target.bgAnniversaryBirthday = null;
    target.bgAnniversaryCustom = null;

    this.target = null;
  }
}

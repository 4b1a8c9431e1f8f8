/*
 * Attaches a BaseContainerView's view fields and click handlers from its layout, and later
 * releases them. The constructor looks up each required view under source by id. It fills the
 * title bar, icon row, confirm and voice image fields, and wires debounced click listeners.
 * Confirm and voice call their own handlers, and the four icon views all call icon_iv_click. Views
 * that carry listeners are also kept in private fields so unbind can detach them. unbind works
 * once; after it target is null, and a second call throws.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class BaseContainerView_ViewBinding<T extends BaseContainerView> implements Unbinder {
  protected T target;

  /**
   * These view references exist only so unbind can remove the listeners; the target's own fields
   * are nulled separately.
   */
  private View confirmIvView;

  private View voiceChooseIvView;

  private View iconInputIvView;

  private View iconFontIvView;

  private View iconColorIvView;

  private View iconAlignIvView;

  @UiThread
  public BaseContainerView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    target.icon_list_ll = Utils.findRequiredViewAsType(source, R.id.icon_list_ll, "field 'icon_list_ll'", LinearLayout.class);
    // The description text is what Utils reports when this id is missing from source, so it names
    // both the field and the method bound to the view.
    view = Utils.findRequiredView(source, R.id.confirm_iv, "field 'confirm_iv' and method 'confirm_iv_click'");
    target.confirm_iv = Utils.castView(view, R.id.confirm_iv, "field 'confirm_iv'", ImageView.class);
    confirmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is an ImageView before handing it to the target;
        // the debouncing base class drops rapid repeat clicks.
        target.confirm_iv_click(Utils.<ImageView>castParam(p0, "doClick", 0, "confirm_iv_click", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_choose_iv, "field 'voice_choose_iv' and method 'voice_choose_iv_click'");
    target.voice_choose_iv = Utils.castView(view, R.id.voice_choose_iv, "field 'voice_choose_iv'", ImageView.class);
    voiceChooseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_choose_iv_click(Utils.<ImageView>castParam(p0, "doClick", 0, "voice_choose_iv_click", 0, ImageView.class));
      }
    });
    // This view gets only a click method here, with no single field; the target reaches it through
    // icon_ivs below.
    view = Utils.findRequiredView(source, R.id.icon_input_iv, "method 'icon_iv_click'");
    iconInputIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four icon views share icon_iv_click, which receives the tapped ImageView so it can
        // tell them apart.
        target.icon_iv_click(Utils.<ImageView>castParam(p0, "doClick", 0, "icon_iv_click", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_font_iv, "method 'icon_iv_click'");
    iconFontIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon_iv_click(Utils.<ImageView>castParam(p0, "doClick", 0, "icon_iv_click", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_color_iv, "method 'icon_iv_click'");
    iconColorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon_iv_click(Utils.<ImageView>castParam(p0, "doClick", 0, "icon_iv_click", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_align_iv, "method 'icon_iv_click'");
    iconAlignIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon_iv_click(Utils.<ImageView>castParam(p0, "doClick", 0, "icon_iv_click", 0, ImageView.class));
      }
    });
    // The array order is fixed: index 0 input, 1 font, 2 color, 3 align. These are the same four
    // views looked up again, this time as ImageView.
    target.icon_ivs = Utils.arrayOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_input_iv, "field 'icon_ivs'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_font_iv, "field 'icon_ivs'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_color_iv, "field 'icon_ivs'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_align_iv, "field 'icon_ivs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target before any other step makes a second unbind fail here instead of clearing
    // already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_rl = null;
    target.icon_list_ll = null;
    target.confirm_iv = null;
    target.voice_choose_iv = null;
    target.icon_ivs = null;

    // Removing listeners drops the anonymous classes that hold target, so the views no longer keep
    // it reachable.
    confirmIvView.setOnClickListener(null);
    confirmIvView = null;
    voiceChooseIvView.setOnClickListener(null);
    voiceChooseIvView = null;
    iconInputIvView.setOnClickListener(null);
    iconInputIvView = null;
    iconFontIvView.setOnClickListener(null);
    iconFontIvView = null;
    iconColorIvView.setOnClickListener(null);
    iconColorIvView = null;
    iconAlignIvView.setOnClickListener(null);
    iconAlignIvView = null;
  }
}

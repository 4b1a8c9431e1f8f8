/*
 * Connects a TextStyleSubAlignContainerView to its inflated views. The constructor looks up each
 * required view by id under source, casts it, and stores it in the target's fields. It gives the
 * reset button and the four spacing buttons debounced click listeners that call the target's
 * handler methods, and keeps each of those five views in a field of its own. unbind clears every
 * target field, detaches those listeners and drops the target, and it may be called only once.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

/**
 * T lets a subclass of the view be the target. The fields written here have package access in the
 * view, which this class reaches from the same package.
 */
public class TextStyleSubAlignContainerView_ViewBinding<T extends TextStyleSubAlignContainerView> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the reset button's click listener.
   */
  private View view2131297567;

  /**
   * This field and the next three hold the line and word spacing add and subtract buttons for the
   * same purpose.
   */
  private View view2131297508;

  private View view2131297509;

  private View view2131297636;

  private View view2131297637;

  /**
   * Must run on the UI thread. A missing id or a wrong view type throws, and the quoted
   * description names the field and method that needed the view.
   */
  @UiThread
  public TextStyleSubAlignContainerView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset_font, "field 'tv_reset_font' and method 'tv_reset_font_click'");
    target.tv_reset_font = Utils.castView(view, R.id.tv_reset_font, "field 'tv_reset_font'", TextView.class);
    view2131297567 = view;
    // DebouncingOnClickListener filters clicks repeated in quick succession, so a rapid double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_reset_font_click();
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.rb_align_left = Utils.findRequiredViewAsType(source, R.id.rb_align_left, "field 'rb_align_left'", RadioButton.class);
    target.rb_align_center = Utils.findRequiredViewAsType(source, R.id.rb_align_center, "field 'rb_align_center'", RadioButton.class);
    target.rb_align_right = Utils.findRequiredViewAsType(source, R.id.rb_align_right, "field 'rb_align_right'", RadioButton.class);
    target.rg_align = Utils.findRequiredViewAsType(source, R.id.rg_align, "field 'rg_align'", RadioGroup.class);
    target.layout_align = Utils.findRequiredView(source, R.id.layout_align, "field 'layout_align'");
    target.transparency_seekbar_sb = Utils.findRequiredViewAsType(source, R.id.transparency_seekbar_sb, "field 'transparency_seekbar_sb'", SeekBar.class);
    target.transparency_ll = Utils.findRequiredViewAsType(source, R.id.transparency_ll, "field 'transparency_ll'", RelativeLayout.class);
    target.rb_direction_horizontal = Utils.findRequiredViewAsType(source, R.id.rb_direction_horizontal, "field 'rb_direction_horizontal'", RadioButton.class);
    target.rb_direction_vertical = Utils.findRequiredViewAsType(source, R.id.rb_direction_vertical, "field 'rb_direction_vertical'", RadioButton.class);
    target.rg_direction = Utils.findRequiredViewAsType(source, R.id.rg_direction, "field 'rg_direction'", RadioGroup.class);
    target.layout_direction = Utils.findRequiredView(source, R.id.layout_direction, "field 'layout_direction'");
    target.shadow_seekbar_sb = Utils.findRequiredViewAsType(source, R.id.shadow_seekbar_sb, "field 'shadow_seekbar_sb'", SeekBar.class);
    target.shadow_ll = Utils.findRequiredViewAsType(source, R.id.shadow_ll, "field 'shadow_ll'", RelativeLayout.class);
    target.tv_icon_direction = Utils.findRequiredViewAsType(source, R.id.tv_icon_direction, "field 'tv_icon_direction'", TextView.class);
    target.layout_line_spacing = Utils.findRequiredView(source, R.id.layout_line_spacing, "field 'layout_line_spacing'");
    target.layout_word_spacing = Utils.findRequiredView(source, R.id.layout_word_spacing, "field 'layout_word_spacing'");
    // Each spacing button follows the reset button's pattern: look up, cast, keep the view, then
    // attach a debounced listener that passes the clicked view to the handler.
    view = Utils.findRequiredView(source, R.id.tv_line_spacing_add, "field 'tv_line_spacing_add' and method 'clickAddLineSpacing'");
    target.tv_line_spacing_add = Utils.castView(view, R.id.tv_line_spacing_add, "field 'tv_line_spacing_add'", TextView.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAddLineSpacing(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_spacing_sub, "field 'tv_line_spacing_sub' and method 'clickSubLineSpacing'");
    target.tv_line_spacing_sub = Utils.castView(view, R.id.tv_line_spacing_sub, "field 'tv_line_spacing_sub'", TextView.class);
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSubLineSpacing(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_spacing_add, "field 'tv_word_spacing_add' and method 'clickAddWordSpacing'");
    target.tv_word_spacing_add = Utils.castView(view, R.id.tv_word_spacing_add, "field 'tv_word_spacing_add'", TextView.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAddWordSpacing(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_spacing_sub, "field 'tv_word_spacing_sub' and method 'clickSubWordSpacing'");
    target.tv_word_spacing_sub = Utils.castView(view, R.id.tv_word_spacing_sub, "field 'tv_word_spacing_sub'", TextView.class);
    view2131297637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSubWordSpacing(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call super. A second call throws IllegalStateException
   * because target is already null.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the view's setters that test their fields for null return early.
    target.tv_reset_font = null;
    target.rb_align_left = null;
    target.rb_align_center = null;
    target.rb_align_right = null;
    target.rg_align = null;
    target.layout_align = null;
    target.transparency_seekbar_sb = null;
    target.transparency_ll = null;
    target.rb_direction_horizontal = null;
    target.rb_direction_vertical = null;
    target.rg_direction = null;
    target.layout_direction = null;
    target.shadow_seekbar_sb = null;
    target.shadow_ll = null;
    target.tv_icon_direction = null;
    target.layout_line_spacing = null;
    target.layout_word_spacing = null;
    target.tv_line_spacing_add = null;
    target.tv_line_spacing_sub = null;
    target.tv_word_spacing_add = null;
    target.tv_word_spacing_sub = null;

    // Listeners are removed through the kept views, because the target's fields no longer
    // reference them.
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297637.setOnClickListener(null);
    view2131297637 = null;

    // Clearing the target last is what makes a later call fail the check at the top.
    this.target = null;
  }
}

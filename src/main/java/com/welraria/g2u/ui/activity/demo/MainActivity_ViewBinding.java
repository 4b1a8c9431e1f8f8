/*
 * Connects MainActivity to its layout. The constructor resolves nine views into the activity's
 * fields, among them the AutoTextView preview and font_name_tv. It then attaches to each of eight
 * buttons a debounced listener that calls the handler of the same name. unbind clears the fields,
 * detaches the listeners and forgets the activity, and it fails if called twice.
 */
package com.welraria.g2u.ui.activity.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.autoText.AutoTextView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; its being null marks a binding that has
   * already been cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can reach the left button again; the seven fields after it do the same for
   * the other buttons.
   */
  private View view2131296923;

  private View view2131296399;

  private View view2131297109;

  private View view2131297739;

  private View view2131297741;

  private View view2131296926;

  private View view2131296928;

  private View view2131296427;

  /**
   * Expects the UI thread and a source view that already contains every id below.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or its view is not of the given class, using the
    // quoted text to name the field, so a partial layout never yields null fields.
    target.font_name_tv = Utils.findRequiredViewAsType(source, R.id.font_name_tv, "field 'font_name_tv'", TextView.class);
    target.test_autotext_atv = Utils.findRequiredViewAsType(source, R.id.test_autotext_atv, "field 'test_autotext_atv'", AutoTextView.class);
    target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    target.min_line_num_et = Utils.findRequiredViewAsType(source, R.id.min_line_num_et, "field 'min_line_num_et'", EditText.class);
    target.max_line_num_et = Utils.findRequiredViewAsType(source, R.id.max_line_num_et, "field 'max_line_num_et'", EditText.class);
    target.width_et = Utils.findRequiredViewAsType(source, R.id.width_et, "field 'width_et'", EditText.class);
    target.height_et = Utils.findRequiredViewAsType(source, R.id.height_et, "field 'height_et'", EditText.class);
    target.word_spacing_et = Utils.findRequiredViewAsType(source, R.id.word_spacing_et, "field 'word_spacing_et'", EditText.class);
    target.line_spacing_et = Utils.findRequiredViewAsType(source, R.id.line_spacing_et, "field 'line_spacing_et'", EditText.class);
    // The string describes the handler for the error message raised when the button is missing.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'left_btn_click'");
    view2131296923 = view;
    // The debounced listener drops a click that comes too soon after another one, so a fast double
    // tap runs left_btn_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left_btn_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.center_btn, "method 'center_btn_click'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.center_btn_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'right_btn_click'");
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_btn_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.word_spacing_add_btn, "method 'word_spacing_add_btn_click'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.word_spacing_add_btn_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.word_spacing_jian_btn, "method 'word_spacing_jian_btn_click'");
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.word_spacing_jian_btn_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_spacing_add_btn, "method 'line_spacing_add_btn_click'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.line_spacing_add_btn_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_spacing_jian_btn, "method 'line_spacing_jian_btn_click'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.line_spacing_jian_btn_click();
      }
    });
    // confirm_btn_click is bound last; a missing button earlier in the sequence stops the
    // constructor before this listener is set.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'confirm_btn_click'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm_btn_click();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, code in the activity that touches these fields, such as refreshView or
    // confirm_btn_click, would find null.
    target.font_name_tv = null;
    target.test_autotext_atv = null;
    target.input_et = null;
    target.min_line_num_et = null;
    target.max_line_num_et = null;
    target.width_et = null;
    target.height_et = null;
    target.word_spacing_et = null;
    target.line_spacing_et = null;

    // Each listener is removed before its field is set to null, since the field is the only way
    // back to that button here.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;

    // Done last so that every earlier step could still use target.
    this.target = null;
  }
}

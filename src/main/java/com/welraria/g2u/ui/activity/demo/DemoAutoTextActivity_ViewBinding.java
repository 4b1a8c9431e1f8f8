/*
 * Connects DemoAutoTextActivity to its layout. The constructor looks up the eight views the
 * activity marks with @BindView, writes them into its fields, and gives each of eight buttons a
 * click listener that calls the matching handler method. unbind undoes both steps and may run only
 * once. Marked for the UI thread, and the source view must already contain every id used.
 */
package com.welraria.g2u.ui.activity.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class DemoAutoTextActivity_ViewBinding<T extends DemoAutoTextActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These eight fields each hold one button found in the constructor so that unbind can reach it
   * again to remove its listener; nothing else reads them.
   */
  private View view2131296923;

  private View view2131296399;

  private View view2131297109;

  private View view2131297739;

  private View view2131297741;

  private View view2131296926;

  private View view2131296928;

  private View view2131296427;

  @UiThread
  public DemoAutoTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // quoted field in the message, so a layout lacking any of these views fails here instead of
    // leaving a null field.
    target.autotext_rv = Utils.findRequiredViewAsType(source, R.id.autotext_rv, "field 'autotext_rv'", RecyclerView.class);
    target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    target.min_line_num_et = Utils.findRequiredViewAsType(source, R.id.min_line_num_et, "field 'min_line_num_et'", EditText.class);
    target.max_line_num_et = Utils.findRequiredViewAsType(source, R.id.max_line_num_et, "field 'max_line_num_et'", EditText.class);
    target.width_et = Utils.findRequiredViewAsType(source, R.id.width_et, "field 'width_et'", EditText.class);
    target.height_et = Utils.findRequiredViewAsType(source, R.id.height_et, "field 'height_et'", EditText.class);
    target.word_spacing_et = Utils.findRequiredViewAsType(source, R.id.word_spacing_et, "field 'word_spacing_et'", EditText.class);
    target.line_spacing_et = Utils.findRequiredViewAsType(source, R.id.line_spacing_et, "field 'line_spacing_et'", EditText.class);
    // The local view is reused for every button, so each one is stored in its own field before the
    // next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'left_btn_click'");
    view2131296923 = view;
    // DebouncingOnClickListener ignores clicks that follow another bound click too quickly, so a
    // rapid double tap reaches left_btn_click once.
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
    // A missing button at any step aborts the constructor, leaving later buttons without
    // listeners.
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
    // A second call finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the layout's views; code in the activity that uses these
    // fields after this point gets null.
    target.autotext_rv = null;
    target.input_et = null;
    target.min_line_num_et = null;
    target.max_line_num_et = null;
    target.width_et = null;
    target.height_et = null;
    target.word_spacing_et = null;
    target.line_spacing_et = null;

    // Each listener is removed before its field is cleared, because once the field is null the
    // button can no longer be reached from here.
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

    // Cleared last, after every reset that goes through target; the null check at the top reads
    // this.
    this.target = null;
  }
}

/*
 * Connects CardGestureView's frame and two handle views from its layout and forwards their input
 * to it. A debounced click on the delete icon calls sticker_delete_iv_click. Every touch on the
 * rotate icon goes to sticker_rotate_iv_touch, whose return value decides whether the touch is
 * consumed. unbind nulls the fields and removes both listeners, and a second call throws.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class CardGestureView_ViewBinding<T extends CardGestureView> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind can detach the listeners.
   */
  private View stickerDeleteIvView;

  private View stickerRotateIvView;

  @UiThread
  public CardGestureView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gesture_tip_rl = Utils.findRequiredViewAsType(source, R.id.gesture_tip_rl, "field 'gesture_tip_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sticker_delete_iv, "field 'sticker_delete_iv' and method 'sticker_delete_iv_click'");
    target.sticker_delete_iv = Utils.castView(view, R.id.sticker_delete_iv, "field 'sticker_delete_iv'", ImageView.class);
    stickerDeleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sticker_delete_iv_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_rotate_iv, "field 'sticker_rotate_iv' and method 'sticker_rotate_iv_touch'");
    target.sticker_rotate_iv = Utils.castView(view, R.id.sticker_rotate_iv, "field 'sticker_rotate_iv'", ImageView.class);
    stickerRotateIvView = view;
    // The touch listener is not debounced, so every MOVE event reaches the gesture handler.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.sticker_rotate_iv_touch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching already-null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gesture_tip_rl = null;
    target.sticker_delete_iv = null;
    target.sticker_rotate_iv = null;

    stickerDeleteIvView.setOnClickListener(null);
    stickerDeleteIvView = null;
    stickerRotateIvView.setOnTouchListener(null);
    stickerRotateIvView = null;
  }
}

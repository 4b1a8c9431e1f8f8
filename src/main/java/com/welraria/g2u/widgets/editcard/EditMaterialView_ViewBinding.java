/*
 * Binds six views of an EditMaterialView by id: the material_rl container, the video_cvv
 * CardVideoView, white_back_view, photo_iv, and the add and change material ImageViews. Each
 * lookup is required, so a layout that lacks any of these ids makes the constructor throw.
 */
package com.welraria.g2u.widgets.editcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.videoview.CardVideoView;

public class EditMaterialView_ViewBinding<T extends EditMaterialView> implements Unbinder {
  protected T target;

  @UiThread
  public EditMaterialView_ViewBinding(T target, View source) {
    this.target = target;

    target.material_rl = Utils.findRequiredViewAsType(source, R.id.material_rl, "field 'material_rl'", RelativeLayout.class);
    target.video_cvv = Utils.findRequiredViewAsType(source, R.id.video_cvv, "field 'video_cvv'", CardVideoView.class);
    target.white_back_view = Utils.findRequiredView(source, R.id.white_back_view, "field 'white_back_view'");
    target.photo_iv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photo_iv'", ImageView.class);
    target.add_material_iv = Utils.findRequiredViewAsType(source, R.id.add_material_iv, "field 'add_material_iv'", ImageView.class);
    target.change_material_iv = Utils.findRequiredViewAsType(source, R.id.change_material_iv, "field 'change_material_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls the same six fields and clears target, so a repeated call throws
    // IllegalStateException instead of touching a released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.material_rl = null;
    target.video_cvv = null;
    target.white_back_view = null;
    target.photo_iv = null;
    target.add_material_iv = null;
    target.change_material_iv = null;

    this.target = null;
  }
}

/*
 * Fills CheckedTagGroup's view fields by looking up each ID under the given source view. unbind
 * clears them again, after which the binding holds no reference to the target.
 */
package com.welraria.g2u.widgets.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class CheckedTagGroup_ViewBinding<T extends CheckedTagGroup> implements Unbinder {
    protected T target;

    @UiThread
    public CheckedTagGroup_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing under source or the view has another
        // type, naming the field in the message.
        target.rb_metal_type_all = Utils.findRequiredViewAsType(source, R.id.rb_metal_type_all, "field 'rb_metal_type_all'", RadioButton.class);
        target.rb_metal_type_none = Utils.findRequiredViewAsType(source, R.id.rb_metal_type_none, "field 'rb_metal_type_none'", RadioButton.class);
        target.rb_metal_type_single = Utils.findRequiredViewAsType(source, R.id.rb_metal_type_single, "field 'rb_metal_type_single'", RadioButton.class);
        target.rb_metal_type_multi = Utils.findRequiredViewAsType(source, R.id.rb_metal_type_multi, "field 'rb_metal_type_multi'", RadioButton.class);
        target.rg_metal_type = Utils.findRequiredViewAsType(source, R.id.rg_metal_type, "field 'rg_metal_type'", RadioGroup.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", RelativeLayout.class);
        // vv_tag_cover is a plain View field, so only its presence is checked, not its type.
        target.vv_tag_cover = Utils.findRequiredView(source, R.id.vv_tag_cover, "field 'vv_tag_cover'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rb_metal_type_all = null;
        target.rb_metal_type_none = null;
        target.rb_metal_type_single = null;
        target.rb_metal_type_multi = null;
        target.rg_metal_type = null;
        target.ll_type = null;
        target.vv_tag_cover = null;

        // Clearing target here is what makes that check work.
        this.target = null;
    }
}

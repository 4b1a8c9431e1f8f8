/*
 * Butterknife binding: after the base container's bindings, it finds the four style sub-panels in
 * the source view and assigns them to the target's fields, and unbind sets them back to null.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class TextStyleContainerView_ViewBinding<T extends TextStyleContainerView> extends BaseContainerView_ViewBinding<T> {
    @UiThread
    public TextStyleContainerView_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails when the view is absent or of another type, so the target
        // can rely on these fields once the constructor returns.
        target.input_style_tsicv = Utils.findRequiredViewAsType(source, R.id.input_style_tsicv, "field 'input_style_tsicv'", TextStyleSubInputContainerView.class);
        target.font_style_tssfcv = Utils.findRequiredViewAsType(source, R.id.font_style_tssfcv, "field 'font_style_tssfcv'", TextStyleSubFontContainerView.class);
        target.color_style_tssccv = Utils.findRequiredViewAsType(source, R.id.color_style_tssccv, "field 'color_style_tssccv'", TextStyleSubColorContainerView.class);
        target.align_style_tssacv = Utils.findRequiredViewAsType(source, R.id.align_style_tssacv, "field 'align_style_tssacv'", TextStyleSubAlignContainerView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the four fields can still be cleared after the base
        // unbinding.
        TextStyleContainerView target = this.target;

        super.unbind();

        target.input_style_tsicv = null;
        target.font_style_tssfcv = null;
        target.color_style_tssccv = null;
        target.align_style_tssacv = null;
    }
}

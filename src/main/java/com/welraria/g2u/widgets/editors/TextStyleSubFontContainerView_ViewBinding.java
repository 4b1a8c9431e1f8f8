/*
 * Attaches a TextStyleSubFontContainerView to its layout. The constructor finds the reset-font
 * TextView and the two font RecyclerViews in the source view and stores them on the target. unbind
 * clears those three fields and the target reference.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class TextStyleSubFontContainerView_ViewBinding<T extends TextStyleSubFontContainerView> implements Unbinder {
    protected T target;

    @UiThread
    public TextStyleSubFontContainerView_ViewBinding(T target, View source) {
        this.target = target;

        target.tvResetFont = Utils.findRequiredViewAsType(source, R.id.tv_reset_font, "field 'tvResetFont'", TextView.class);
        target.rvFontCn = Utils.findRequiredViewAsType(source, R.id.rv_font_cn, "field 'rvFontCn'", RecyclerView.class);
        target.rvFontEn = Utils.findRequiredViewAsType(source, R.id.rv_font_en, "field 'rvFontEn'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of passing
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvResetFont = null;
        target.rvFontCn = null;
        target.rvFontEn = null;

        this.target = null;
    }
}

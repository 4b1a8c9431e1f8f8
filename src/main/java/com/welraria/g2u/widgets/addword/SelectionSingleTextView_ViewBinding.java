/*
 * ButterKnife binding that finds the four child views of a SelectionSingleTextView by id, stores
 * them in its fields and sends close-icon clicks to its onClick through a debouncing listener.
 * unbind clears the fields and the listener.
 */
package com.welraria.g2u.widgets.addword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class SelectionSingleTextView_ViewBinding<T extends SelectionSingleTextView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View view2131296571;

    @UiThread
    public SelectionSingleTextView_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has another type.
        target.gif_add_word_awtv = Utils.findRequiredViewAsType(source, R.id.gif_add_word_awtv, "field 'gif_add_word_awtv'", AddWordTextView.class);
        target.gif_add_word_border_bv = Utils.findRequiredViewAsType(source, R.id.gif_add_word_border_bv, "field 'gif_add_word_border_bv'", BorderView.class);
        View gifAddWordCloseIvView = Utils.findRequiredView(source, R.id.gif_add_word_close_iv, "field 'gif_add_word_close_iv' and method 'onClick'");
        target.gif_add_word_close_iv = Utils.castView(gifAddWordCloseIvView, R.id.gif_add_word_close_iv, "field 'gif_add_word_close_iv'", ImageView.class);
        view2131296571 = gifAddWordCloseIvView;
        gifAddWordCloseIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gif_add_word_change_iv = Utils.findRequiredViewAsType(source, R.id.gif_add_word_change_iv, "field 'gif_add_word_change_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Target is nulled at the end, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gif_add_word_awtv = null;
        target.gif_add_word_border_bv = null;
        target.gif_add_word_close_iv = null;
        target.gif_add_word_change_iv = null;

        view2131296571.setOnClickListener(null);
        view2131296571 = null;

        this.target = null;
    }
}

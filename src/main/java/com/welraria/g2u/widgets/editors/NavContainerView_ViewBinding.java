/*
 * Connects a NavContainerView to its inflated views. For each of the four image ids, the
 * constructor looks the view up in source, stores it in the target's ImageView field and installs
 * a DebouncingOnClickListener that forwards to target.click. The same View objects are kept here
 * so unbind can remove those listeners and release both the target fields and its own references.
 * unbind may run only once.
 */
package com.welraria.g2u.widgets.editors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

/**
 * {@link NavContainerView} 的视图绑定类
 *
 * @see NavContainerView
 */
public class NavContainerView_ViewBinding<T extends NavContainerView> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on each view.
     */
    private View textClickView;
    private View stickerClickView;
    private View musicClickView;
    private View voiceClickView;

    @UiThread
    public NavContainerView_ViewBinding(final T target, View source) {
        this.target = target;

        View text_iv;
        // findRequiredView fails with the quoted description if the id is absent from source.
        text_iv = Utils.findRequiredView(source, R.id.text_iv, "field 'text_iv' and method 'click'");
        target.text_iv = Utils.castView(text_iv, R.id.text_iv, "field 'text_iv'", ImageView.class);
        textClickView = text_iv;
        // Debounced, so rapid repeated taps are dropped before they reach target.click.
        text_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        View sticker_iv;
        sticker_iv = Utils.findRequiredView(source, R.id.sticker_iv, "field 'sticker_iv' and method 'click'");
        target.sticker_iv = Utils.castView(sticker_iv, R.id.sticker_iv, "field 'sticker_iv'", ImageView.class);
        stickerClickView = sticker_iv;
        sticker_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        View music_iv;
        music_iv = Utils.findRequiredView(source, R.id.music_iv, "field 'music_iv' and method 'click'");
        target.music_iv = Utils.castView(music_iv, R.id.music_iv, "field 'music_iv'", ImageView.class);
        musicClickView = music_iv;
        music_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        View voice_iv;
        voice_iv = Utils.findRequiredView(source, R.id.voice_iv, "field 'voice_iv' and method 'click'");
        target.voice_iv = Utils.castView(voice_iv, R.id.voice_iv, "field 'voice_iv'", ImageView.class);
        voiceClickView = voice_iv;
        voice_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here instead of touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.text_iv = null;
        target.sticker_iv = null;
        target.music_iv = null;
        target.voice_iv = null;

        textClickView.setOnClickListener(null);
        textClickView = null;
        stickerClickView.setOnClickListener(null);
        stickerClickView = null;
        musicClickView.setOnClickListener(null);
        musicClickView = null;
        voiceClickView.setOnClickListener(null);
        voiceClickView = null;

        this.target = null;
    }
}

/*
 * Looks up the video cover, corner badge and star CheckBox in the item view and stores them into
 * the holder's fields; unbind nulls them and the stored holder.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class TimelineAdapter$TimelineVideoViewHolder_ViewBinding<T extends TimelineAdapter.TimelineVideoViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public TimelineAdapter$TimelineVideoViewHolder_ViewBinding(T target,
                                                               View source) {
        this.target = target;

        target.video_cover_iv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'video_cover_iv'", ImageView.class);
        target.corner_iv = Utils.findRequiredViewAsType(source, R.id.corner_iv, "field 'corner_iv'", ImageView.class);
        // The cb_star field is bound from the rb_star id; each lookup throws if the view is
        // missing or has another type.
        target.cb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'cb_star'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.video_cover_iv = null;
        target.corner_iv = null;
        target.cb_star = null;

        this.target = null;
    }
}

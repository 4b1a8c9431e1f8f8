/*
 * Connects the CutVideoActivity fields to views found in the layout and routes clicks on
 * layout_video_play to clickVideoPlay. unbind reverses this by clearing the fields and detaching
 * the listener.
 */
package com.welraria.g2u.ui.activity.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.video.ENPlayView;
import com.welraria.g2u.widgets.video.ShortVideoView;
import com.welraria.g2u.widgets.video.VideoRangeSeekBar;

public class CutVideoActivity_ViewBinding<T extends CutVideoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view2131296915;

    @UiThread
    public CutVideoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so binding
        // fails at once.
        target.videoCut = Utils.findRequiredViewAsType(source, R.id.video_cut, "field 'videoCut'", ShortVideoView.class);
        target.videoSeekCut = Utils.findRequiredViewAsType(source, R.id.video_seek_cut, "field 'videoSeekCut'", VideoRangeSeekBar.class);
        target.rgCutvideoTime = Utils.findRequiredViewAsType(source, R.id.rg_cutvideo_time, "field 'rgCutvideoTime'", RadioGroup.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ENPlayView.class);
        target.ivVideoThumbPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb_preview, "field 'ivVideoThumbPreview'", ImageView.class);

        view2131296915 = Utils.findRequiredView(source, R.id.layout_video_play, "method 'clickVideoPlay'");
        // Debouncing ignores rapid repeat taps before calling the activity.
        view2131296915.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVideoPlay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.videoCut = null;
        target.videoSeekCut = null;
        target.rgCutvideoTime = null;
        target.ivVideoPlay = null;
        target.ivVideoThumbPreview = null;

        view2131296915.setOnClickListener(null);
        view2131296915 = null;


        // Dropping the target reference lets the activity be collected after unbinding.
        this.target = null;
    }
}

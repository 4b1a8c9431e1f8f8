/*
 * Holds references to the card video screen's views: a comment panel, a card container, a cover
 * video player, a loading overlay, the video frame, a scroll container, a user attention panel and
 * a plain View named viewDoubleClick. It has no bindable variables. Callers get an instance from
 * inflate for a new tree or from bind for an existing one. Every overload without a component
 * passes DataBindingUtil.getDefaultComponent() to a deprecated form, which gives
 * R.layout.activity_card_video to ViewDataBinding.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.videoview.SimpleCoverVideoView;
import com.welraria.g2u.widgets.view.CommentPanelView;
import com.welraria.g2u.widgets.view.UserAttentionView;

public abstract class ActivityCardVideoBinding extends ViewDataBinding {
    @NonNull
    public final CommentPanelView cpvCommentPanel;
    @NonNull
    public final CardView cvCardContainer;
    @NonNull
    public final SimpleCoverVideoView cvvMemoryPlayer;
    @NonNull
    public final RelativeLayout layoutContainerLoading;
    @NonNull
    public final FrameLayout layoutVideoPlay;
    @NonNull
    public final NestedScrollView svContentContainer;
    @NonNull
    public final UserAttentionView uavAttentionPanel;
    /**
     * Typed as View rather than a subclass, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View viewDoubleClick;

    /**
     * Each argument is stored once in its final field; the subclass decides which mapped slot
     * supplies each view.
     */
    protected ActivityCardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommentPanelView cpvCommentPanel
        , CardView cvCardContainer
        , SimpleCoverVideoView cvvMemoryPlayer
        , RelativeLayout layoutContainerLoading
        , FrameLayout layoutVideoPlay
        , NestedScrollView svContentContainer
        , UserAttentionView uavAttentionPanel
        , View viewDoubleClick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpvCommentPanel = cpvCommentPanel;
        this.cvCardContainer = cvCardContainer;
        this.cvvMemoryPlayer = cvvMemoryPlayer;
        this.layoutContainerLoading = layoutContainerLoading;
        this.layoutVideoPlay = layoutVideoPlay;
        this.svContentContainer = svContentContainer;
        this.uavAttentionPanel = uavAttentionPanel;
        this.viewDoubleClick = viewDoubleClick;
    }

    @NonNull
    public static ActivityCardVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With a non-null root and attachToRoot false, the root still
        // supplies layout parameters but the tree is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityCardVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCardVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_video, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityCardVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return (ActivityCardVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_video, null, false, component);
    }
    public static ActivityCardVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityCardVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to have been inflated from activity_card_video, since bind looks
        // up the binding for that layout id.
        return (ActivityCardVideoBinding)bind(component, view, R.layout.activity_card_video);
    }

}

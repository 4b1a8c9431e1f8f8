/*
 * Declares the typed handle for the item_attention_uwork layout. It holds eight public view
 * references, among them a comment panel, a user info panel and a cover video view, plus static
 * factories that inflate the layout or bind an existing view of it. It declares no bindable
 * variables or setters, so it gives callers direct access to the views only. The protected
 * constructor receives every view from a subclass, so the class cannot be created without one.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.videoview.SimpleCoverVideoView;
import com.welraria.g2u.widgets.view.CommentPanelView;
import com.welraria.g2u.widgets.view.UserAttentionView;

public abstract class ItemAttentionUworkBinding extends ViewDataBinding {

	/**
	 * The view fields are final and set once in the constructor, so they point at the same views
	 * for the life of the binding.
	 */
	@NonNull
	public final CommentPanelView cpvItemCommentPanel;
	@NonNull
	public final ImageView ivItemAttentionOption;
	@NonNull
	public final LinearLayout layoutItemClick;
	@NonNull
	public final RelativeLayout layoutItemComment;
	@NonNull
	public final FrameLayout layoutVideoPlay;
	@NonNull
	public final TextView tvItemCommentAll;
	@NonNull
	public final UserAttentionView uavItemInfoPanel;
	@NonNull
	public final SimpleCoverVideoView videoItemAttention;

	/**
	 * The local field count goes to ViewDataBinding unchanged; each view argument is kept as the
	 * matching public field.
	 */
	protected ItemAttentionUworkBinding(Object _bindingComponent, View _root, int _localFieldCount, CommentPanelView cpvItemCommentPanel, ImageView ivItemAttentionOption, LinearLayout layoutItemClick, RelativeLayout layoutItemComment, FrameLayout layoutVideoPlay, TextView tvItemCommentAll, UserAttentionView uavItemInfoPanel, SimpleCoverVideoView videoItemAttention) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cpvItemCommentPanel = cpvItemCommentPanel;
		this.ivItemAttentionOption = ivItemAttentionOption;
		this.layoutItemClick = layoutItemClick;
		this.layoutItemComment = layoutItemComment;
		this.layoutVideoPlay = layoutVideoPlay;
		this.tvItemCommentAll = tvItemCommentAll;
		this.uavItemInfoPanel = uavItemInfoPanel;
		this.videoItemAttention = videoItemAttention;
	}

	/**
	 * Uses DataBindingUtil's default component; the deprecated overload takes the component
	 * explicitly.
	 */
	@NonNull
	public static com.welraria.g2u.databinding.ItemAttentionUworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static com.welraria.g2u.databinding.ItemAttentionUworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot true the new view is added to root; with false, root only supplies
		// layout params.
		return ViewDataBinding.<com.welraria.g2u.databinding.ItemAttentionUworkBinding>inflateInternal(inflater, R.layout.item_attention_uwork, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static com.welraria.g2u.databinding.ItemAttentionUworkBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static com.welraria.g2u.databinding.ItemAttentionUworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// No parent is given, so the layout is inflated detached and its root params are not
		// resolved against a parent.
		return ViewDataBinding.<com.welraria.g2u.databinding.ItemAttentionUworkBinding>inflateInternal(inflater, R.layout.item_attention_uwork, null, false, bindingComponent);
	}

	/**
	 * For a view already inflated from item_attention_uwork, so no new inflation happens.
	 */
	public static com.welraria.g2u.databinding.ItemAttentionUworkBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static com.welraria.g2u.databinding.ItemAttentionUworkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The layout id tells the base class which binding type to build for view.
		return (com.welraria.g2u.databinding.ItemAttentionUworkBinding)bind(bindingComponent, view, R.layout.item_attention_uwork);
	}
}

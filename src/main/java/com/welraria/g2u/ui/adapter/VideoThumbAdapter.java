/*
 * Shows a fixed-length strip of video thumbnails for a VideoRangeSeekBar. The constructor creates
 * one empty slot per expected thumbnail, and an empty slot shows the placeholder drawable until
 * setThumb stores a bitmap and refreshes just that row. The placeholder and the vertical padding
 * are only read in onBindViewHolder, so they must be set before rows are bound.
 */
package com.welraria.g2u.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.widgets.video.VideoRangeSeekBar;

import java.util.ArrayList;

public class VideoThumbAdapter extends BaseRecyclerAdapter<Bitmap>
	implements VideoRangeSeekBar.VideoThumbAdapter{
	@DrawableRes private int mPlaceholder;
	private int mVerticalPadding;

	public VideoThumbAdapter(Activity activity, int count){
		super(activity, new ArrayList<>());
		// Filled with nulls up front so setThumb can fill slots in any order with List.set. A
		// position outside 0..count-1 makes set throw.
		for (int i = 0; i < count; i++) {
			getCards().add(null);
		}
	}

	@Override
	public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType){
		View root = LayoutInflater.from(getActivity()).inflate(R.layout.item_thumb_image, parent, false);
		return new VideoThumbHolder(root);
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position){
		// Replaces only the top and bottom padding and keeps the layout's left and right padding.
		holder.itemView.setPadding(holder.itemView.getPaddingLeft(), mVerticalPadding, holder.itemView.getPaddingRight(), mVerticalPadding);
		Bitmap bitmap = getCards().get(position);
		if (bitmap != null)
			((VideoThumbHolder) holder).ivThumb.setImageBitmap(bitmap);
		else
			((VideoThumbHolder) holder).ivThumb.setImageResource(mPlaceholder);
	}

	public void setPlaceholder(@DrawableRes int placeholder){
		this.mPlaceholder = placeholder;
	}

	@Override
	public void setThumb(int pos, Bitmap bitmap){
		getCards().set(pos, bitmap);
		notifyItemChanged(pos);
	}

	public void setVerticalPadding(int padding){
		this.mVerticalPadding = padding;
	}

	static class VideoThumbHolder extends RecyclerViewHolder {
		ImageView ivThumb;

		public VideoThumbHolder(View itemView){
			super(itemView);
			ivThumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
		}

		/**
		 * Left empty because the adapter's onBindViewHolder does all the binding.
		 */
		@Override
		public void onBindViewHolder(int position){

		}
	}
}

/*
 * Lists recommended friends as user-attention rows grouped under sticky single-letter headers, and
 * can highlight a search word. Each FriendUserRecommendData is converted to a FollowerModel at
 * bind time and shown with attention type 2. The header id and the header text both come from the
 * item's getLocalLetter, so items with the same letter must be next to each other to form one
 * group.
 */
package com.welraria.g2u.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding;
import com.welraria.g2u.model.FollowerModel;
import com.welraria.g2u.model.social.FriendUserRecommendData;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class UserAttentionStickyAdapter
		extends DataBindingRecyclerAdapter<FriendUserRecommendData, ItemUserAttentionAdapterBinding>
		implements StickyRecyclerHeadersAdapter {

	/**
	 * Null when the one-argument constructor is used. It is set on every row, so a recycled row's
	 * highlight is reset each time.
	 */
	private String mWord;

	public UserAttentionStickyAdapter(List<FriendUserRecommendData> datas) {
		this(datas, null);
	}

	public UserAttentionStickyAdapter(List<FriendUserRecommendData> datas, String word) {
		super(datas);
		this.mWord = word;
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_user_attention_adapter;
	}

	@Override
	public void onBindViewHolder(DataBindingRecyclerHolder<ItemUserAttentionAdapterBinding> holder,
			int position, FriendUserRecommendData recommendData) {

		FollowerModel model = FollowerModel.convert(recommendData);
		holder.binding.uavAttention.setHighlightWord(mWord);
		holder.binding.uavAttention.initUserAttention(model, 2);
	}

	/*index header*/
	@Override
	public long getHeaderId(int position) {
		// The char widens to a long, so 'A' gives id 65 and every item with that letter shares one
		// header.
		return getItem(position).getLocalLetter();
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View header = inflater.inflate(R.layout.layout_letter_header, parent, false);
		return new HeaderHolder(header);
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The raw StickyRecyclerHeadersAdapter type passes back a plain ViewHolder, so the cast is
		// guarded. onCreateHeaderViewHolder only ever returns HeaderHolder.
		if (holder instanceof HeaderHolder) {
			char header = getItem(position).getLocalLetter();
			((HeaderHolder) holder).tvLetterHeader.setText(String.valueOf(header));
		}
	}

	/**
	 * Holds the letter TextView, found once in layout_letter_header.
	 */
	private static class HeaderHolder extends RecyclerView.ViewHolder {
		TextView tvLetterHeader;

		public HeaderHolder(View itemView) {
			super(itemView);
			tvLetterHeader = (TextView) itemView.findViewById(R.id.tv_letter_header);
		}
	}

}

/*
 * Renders work comments in one of two layouts, chosen once per adapter: the standard comment row,
 * or the home-page row when the view type is TYPE_FROM_HOME_PAGE. getItemViewType returns the same
 * type for every position, so onBindViewHolder tells the two rows apart by the binding class.
 * Replies are styled through SpannableHelper, and the raw text is shown if styling throws. Taps
 * are forwarded to the IWorkCommentAdapterListener.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemUserworkComment2Binding;
import com.welraria.g2u.databinding.ItemUserworkCommentBinding;
import com.welraria.g2u.helper.SpannableHelper;
import com.welraria.g2u.model.CommentBean;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.TextUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class UserWorkCommentAdapter
		extends DataBindingRecyclerAdapter<CommentBean, ViewDataBinding> {

	public static final int TYPE_FROM_HOME_PAGE = 100;
	private IWorkCommentAdapterListener listener;

	/**
	 * Stays 0 when the two-argument constructor is used, which selects the standard layout.
	 */
	private int mViewType;

	public UserWorkCommentAdapter(List<CommentBean> datas, IWorkCommentAdapterListener listener){
		super(datas);
		this.listener = listener;
	}

	public UserWorkCommentAdapter(int viewType, List<CommentBean> datas, IWorkCommentAdapterListener listener) {
		super(datas);
		this.listener = listener;
		this.mViewType = viewType;
	}

	@Override
	public int getItemViewType(int position) {
		return mViewType;
	}

	@Override
	public void onBindViewHolder(DataBindingRecyclerHolder<ViewDataBinding> holder, int position, final CommentBean item) {

		Context context = holder.itemView.getContext();
		if (holder.binding instanceof ItemUserworkCommentBinding) {

			final ItemUserworkCommentBinding binding = (ItemUserworkCommentBinding) holder.binding;
			binding.setComment(item);

			String comment = item.getContent();

			if (!TextUtil.isNull(comment)) {

				// A toCommentId of 0 marks a top-level comment, shown as plain text. Any other
				// value is a reply and gets the comment span.
				if (item.getToCommentId() == 0) {
					binding.tvUserComment.setText(comment);
				} else {
					try {
						binding.tvUserComment.setText(SpannableHelper.getWorkCommentSpan(context, comment));
					} catch (Exception e) {
						binding.tvUserComment.setText(comment);
						BuglyCompat.d("UserWorkCommentAdapter", "span 转换失败");
						BuglyCompat.postCatchedExceptionPrint(e);
					}
				}
			}

			// Falls back to an empty string when the comment has no user.
			String headIcon = "";
			if (item.getUser() != null) {
				headIcon = item.getUser().getHeadimage();
			}

			G.loadDear(headIcon, binding.civAvatar);

			// Listeners are attached on each bind but read the comment from the binding at click
			// time, so a recycled row reports the comment it shows now.
			onBindingListener(binding);

		} else if (holder.binding instanceof ItemUserworkComment2Binding) {
				/*
		         * 首页 评论
		         * */
			ItemUserworkComment2Binding binding = (ItemUserworkComment2Binding) holder.binding;
			String comment = item.getContent();

			try {

				if (!TextUtil.isNull(comment)) {

					if (item.getToCommentId() == 0) {
						binding.tvUserComment.setText(comment);
						binding.tvUserComment.setText(
								SpannableHelper.getHomeCommentSpan(
										context,
										item.getNickname(),
										1.0f,
										"",
										comment));
					} else {
						//eg:xxx回复xxx：xxxxx
						String[] strs = comment.split("%nick_name%");
						// Splits e.g. "Tom%nick_name%hello" into "Tom" and "hello", shown as the
						// prefix "Tom" and the body " hello". Content without the marker gives one
						// part, the index throws, and the catch shows the raw text.
						binding.tvUserComment.setText(
								SpannableHelper.getHomeCommentSpan(
										context,
										item.getNickname(),
										1.0f,
										strs[0],
										" " + strs[1]));
					}

				}
			} catch (Exception e) {
				binding.tvUserComment.setText(comment);
				BuglyCompat.d("UserWorkCommentAdapter", "span 转换失败");
				BuglyCompat.postCatchedExceptionPrint(e);
			}
			// The home-page row forwards only the choice tap, with the item captured at bind time.
			binding.ivCommentChoice.setOnClickListener(v -> listener.onCommentChoice(item));

		}
	}

	@Override
	protected int getItemLayoutId(){
		// The home-page type selects item_userwork_comment2. Any other value, including the
		// default 0, selects item_userwork_comment.
		return mViewType == TYPE_FROM_HOME_PAGE ? R.layout.item_userwork_comment2 : R.layout.item_userwork_comment;
	}

	private void onBindingListener(final ItemUserworkCommentBinding binding){
		// Without a listener, no click handlers are set on the standard row.
		if(listener == null){
			return;
		}

		binding.ivCommentChoice.setOnClickListener((view) -> {
			listener.onCommentChoice(binding.getComment());
		});

		binding.tvName.setOnClickListener(v -> {
			listener.onCommentReply(binding.getComment());
		});

		binding.civAvatar.setOnClickListener((view) -> {
			listener.onClickAvatar(binding.getComment());
		});
	}

	private String getComment() {
		return "";

	}

	/**
	 * Callbacks for the standard row's choice button, name and avatar, each given the comment that
	 * is bound when the click happens. The home-page row uses only onCommentChoice.
	 */
	public interface IWorkCommentAdapterListener {
		void onCommentChoice(CommentBean commentBean);

		void onCommentReply(CommentBean commentBean);

		void onClickAvatar(CommentBean commentBean);
	}
}

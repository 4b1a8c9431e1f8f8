/*
 * Header block that inflates its data-bound layout into itself on construction and binds a user
 * through initView. The model is passed to the binding, the avatar is loaded as a circle with a
 * default image for loading and failure, and a tap on the avatar is forwarded to the listener.
 */
package com.welraria.g2u.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutUserHeadBinding;
import com.welraria.g2u.model.UserInfoModel;
import com.alnorio.support.glide.GlidePlus;

public class UserHeaderLayout extends RelativeLayout {
	private LayoutUserHeadBinding mBinding;

	public UserHeaderLayout(Context context) {
		// Each constructor ends in one that calls setUp, so the binding exists before initView is
		// called.
		this(context, null);
	}

	public UserHeaderLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UserHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setUp(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public UserHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setUp(context, attrs, defStyleAttr);
	}

	private void setUp(Context context, AttributeSet attrs, int defStyleAttr) {
		// Passing true as the last argument attaches the inflated layout as a child of this
		// RelativeLayout.
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_user_head, this, true);
	}

	public void initView(final UserInfoModel.UserBean user, IUserHeaderListener listener) {
		mBinding.setUser(user);
		String headimage = user.getHeadimage();
		// The checked state is true only for the exact string "male"; any other value, including
		// null, gives unchecked.
		mBinding.ivBirthday.setChecked("male".equals(user.getSex()));
		GlidePlus.with(getContext())
				.gifPlus()
				.circle()
				.glide()
				.load(headimage)
				.placeholder(R.drawable.icon_21_anniversary_default)
				.error(R.drawable.icon_21_anniversary_default)
				.into(mBinding.civIcon);
		// The listener is captured without a null check, so it must be non-null whenever the
		// avatar is tapped.
		mBinding.civIcon.setOnClickListener(view -> listener.onClickHead());
	}

	public interface IUserHeaderListener {
		void onClickHead();
	}
}

/*
 * Shows one user row in a data-bound item layout: avatar, nickname, optional work and fan counts,
 * an optional creation date and a follow button. Callers fill it with initUserAttention for user
 * lists or initWorkAttention for a work's author. Both end in initLayoutListener, which gives the
 * follow button the user's id and makes the avatar, the nickname row and the whole view open that
 * user's home page. setHighlightWord has to be called before initUserAttention for the nickname
 * highlight to use the word. The other setters change single parts after binding.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemUserAttentionBinding;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.FollowerModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.request.UserAttentionRequest;
import com.welraria.g2u.ui.activity.HomePageActivity;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.SpannableUtil;

import java.util.Objects;

public class UserAttentionView extends DataBindingRelativeLayout<ItemUserAttentionBinding> {

    private int mState;
    private UserAttentionRequest mRequest;
    private String mHighlightWord;

    public UserAttentionView(Context context) {
        super(context);
    }

    public UserAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Base-class hook where the request object is built with the view's context.
     */
    @Override
    protected void onAfterViews(Context context) {
        mRequest = new UserAttentionRequest(context);
    }

    public void setHighlightWord(String highlightWord) {
        mHighlightWord = highlightWord;
    }

    /**
     * Type 2 reads the follower user and falls back to the target user; it shows the follow button
     * except on the signed-in user's own row. Any other type reads only the target user and always
     * hides the button. When no user is found, the method returns and the row keeps its previous
     * contents.
     */
    public void initUserAttention(@NonNull FollowerModel model, int type) {
        UserInfoModel.UserBean user;
        if (type == 2) {
            user = model.getUser();
            if (user == null) {
                user = model.getToUser();
            }
            if (user == null) {
                return;
            }
            int id = UserManager.getInstance(getContext()).getUserId();
            // The zero check means an id of 0 never matches a user, so in that case the button
            // stays visible.
            if (id != 0 && id == user.getId()) {
                mBinding.ctvUserAttention.setVisibility(GONE);
            }else {
                mBinding.ctvUserAttention.setVisibility(VISIBLE);
            }
        }else {
            user = model.getToUser();
            if (user == null) {
                return;
            }
            mBinding.ctvUserAttention.setVisibility(View.GONE);
        }
        setAvatarIcon(user.getHeadimage());
        mBinding.ctvUserAttention.setFollowState(user.getStatus());
        int color = getResources().getColor(R.color.colorFF4848);
        // The nickname goes through getHighlightSpan with the stored highlight word and the
        // colorFF4848 colour.
        mBinding.tvNickename.setText(SpannableUtil.getHighlightSpan(user.getNickname(), mHighlightWord, color, 0));
        mBinding.tvWorkNum.setText(String.format(getContext().getResources().getString(R.string.text_work_num_d), user.getUwork_num()));
        mBinding.tvFanNum.setText(String.format(getContext().getResources().getString(R.string.text_fans_num_d), user.getFansNum()));
        initLayoutListener(user);
    }

    /**
     * Author variant: the count panel is always hidden, and a missing user hides the whole view.
     */
    public void initWorkAttention(@NonNull FollowerModel model) {
        mBinding.layoutInfoNum.setVisibility(View.GONE);

        final UserInfoModel.UserBean user = model.getUser();
        if (user != null) {
            setVisibility(View.VISIBLE);
            // Objects.equals compares the uid strings without failing on null. When both are null,
            // they count as equal and the button is hidden.
            mBinding.ctvUserAttention.setVisibility(Objects.equals(UserManager.getInstance(getContext()).getUid(), user.getUid()) ? View.GONE : View.VISIBLE);

            setAvatarIcon(user.getHeadimage());
            mBinding.ctvUserAttention.setFollowState(user.getStatus());
            mBinding.tvNickename.setText(user.getNickname());
            initLayoutListener(user);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setCreateDate(long createDate) {
        // A zero or negative timestamp hides the date line.
        if (createDate <= 0) {
            mBinding.tvUworkCreate.setVisibility(View.GONE);
        } else {
            mBinding.tvUworkCreate.setVisibility(View.VISIBLE);
            mBinding.tvUworkCreate.setText(DateUtil.parseTimeToUworkCreate(createDate));
        }
    }

    /**
     * Takes a View visibility constant and does nothing before the binding exists.
     */
    public void setLayoutInfoNumPanel(int visibility) {
        if (mBinding != null) {
            mBinding.layoutInfoNum.setVisibility(visibility);
        }
    }

    /**
     * Replaces both the follow button's background and its click listener.
     */
    public void setRightResourceId(int resourceId, OnClickListener onClickListener) {
        mBinding.ctvUserAttention.setBackgroundResource(resourceId);
        mBinding.ctvUserAttention.setOnClickListener(onClickListener);
    }

    public void setAvatarIcon(String iconUrlStr) {
        if (mBinding.ivAvatar == null) {
            return;
        }
        // The same dimension is used for width and height, so the avatar is loaded as a square.
        int dimen = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_comment_avatar_width);
        G.loadDear(iconUrlStr, mBinding.ivAvatar, dimen, dimen);
    }

    private void initLayoutListener(@NonNull final UserInfoModel.UserBean user) {
        if (user != null) {
            mBinding.ctvUserAttention.setToUserId(user.getId());
        }
        // Each lambda captures this user, so binding a different user replaces these listeners
        // with ones for the new id.
        mBinding.ivAvatar.setOnClickListener(v -> HomePageActivity.toActivity(getContext(),
                HomePageActivity.getBundle(user.getId())));
        mBinding.rlNicknameLayout.setOnClickListener(v -> HomePageActivity.toActivity(getContext(),
                HomePageActivity.getBundle(user.getId())));
        setOnClickListener(v -> HomePageActivity.toActivity(getContext(), HomePageActivity.getBundle(user.getId())));
    }

    public void setAttentionState(int state) {
        if (mBinding == null) {
            return;
        }
        mBinding.ctvUserAttention.setFollowState(state);
    }

    private void initLayoutParams(Rect rect) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.clContainer.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        params.setMargins(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_user_attention;
    }

}

/*
 * Wraps a data-bound comment input row: the send button hands the typed text to a listener, and
 * setter methods fill in the avatar, the hint and the text. setHintText decides whether the next
 * send counts as a top-level comment or a reply. setCommentID clears the draft whenever the target
 * comment changes. Empty or whitespace-only input shows an error toast instead of reaching the
 * listener.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemCommentBoxBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.RxViewUtil;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * <pre>
 *     desc   : 评论输入框
 * </pre>
 * Use{@link #setListener(ICommentBoxListener)} to set interface.
 *
 * @see CommentBoxView.ICommentBoxListener
 */
public class CommentBoxView extends DataBindingFrameLayout<ItemCommentBoxBinding> {

    private ICommentBoxListener listener;
    private int commentID;
    /**
     * True for a top-level comment and false when replying. Only setHintText changes it, and its
     * value is passed to the listener as the first argument.
     */
    private boolean isComment = true;

    public CommentBoxView(Context context) {
        super(context);
    }

    public CommentBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ICommentBoxListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAfterViews(Context mContext) {

        //发送评论
        RxViewUtil.singleClickListener(getBinding().tvCommentSend, v -> {
            String comment = VdsAgent.trackEditTextSilent(getBinding().textInputEtCommentMessage).toString();
            // Whitespace-only text such as "   " trims to empty and is rejected here as well.
            if (TextUtils.isEmpty(comment) || TextUtils.isEmpty(comment.trim())) {
                G2UT.showToastError(getContext(), ResourcesHelper.getString(R.string.message_fail_comment_empty));
            } else {
                // Without a listener, a valid comment is dropped silently and the box keeps its
                // text.
                if (null != listener) {
                    listener.onSendComment(isComment, comment);
                }
            }
        });
    }

    /**
     * 设置评论输入框头像
     *
     * @param avatar 头像
     */
    public void setAvatar(String avatar) {
        // A null avatar leaves the current image as it is; an empty string still goes to the
        // loader.
        if (null == avatar) {
            return;
        }
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_comment_avatar_width);
        G.loadDear(avatar, getBinding().ivCommentAvatar, size, size);
    }

    /**
     * 设置评论输入框默认提示语
     *
     * @param replyName 回复评论的用户名
     */
    public void setHintText(String replyName) {
        if (null == replyName || replyName.isEmpty()) {
            isComment = true;
            getBinding().textInputEtCommentMessage.setHint(ResourcesHelper.getString(R.string.text_say_something));
        } else {
            isComment = false;
            getBinding().textInputEtCommentMessage.setHint(String.format(ResourcesHelper.getString(R.string.format_hint_reply), replyName));
        }
    }

    /**
     * 设置目标评论ID
     *
     * @param commentID 目标评论
     */
    public void setCommentID(int commentID) {
        // The field starts at 0, so setCommentID(0) on a fresh view leaves the text alone. Any new
        // ID clears the draft typed for the previous target.
        if (commentID == this.commentID) {
            return;
        }
        this.commentID = commentID;
        setComment("");
    }

    /**
     * 设置评论输入框文字
     *
     * @param comment 评论内容
     */
    public void setComment(String comment) {
        if (null == getBinding()) {
            return;
        }
        getBinding().textInputEtCommentMessage.setText(comment);
    }

    public interface ICommentBoxListener {

        /**
         * 提交评论
         *
         * @param isOneCommentID 是否一级评论
         * @param commentStr     评论内容
         */
        void onSendComment(boolean isOneCommentID, String commentStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_comment_box;
    }
}

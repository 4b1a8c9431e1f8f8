/*
 * Shows a bottom dialog with no background dim that hosts a CommentBoxView for writing a comment
 * or reply. The Builder collects the comment id, the listener, an avatar path (by default the
 * current user's head image from UserManager) and the hint text. create builds the dialog, runs
 * apply, which sets the layout and pushes those values into the view, and then moves the dialog to
 * the bottom. setCommentToWho and clearComment let a caller retarget or empty the box of a dialog
 * it keeps.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityInputMessageBinding;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.widgets.view.CommentBoxView;

public class CommentBoxDialog extends G2UDataBindingDialog<ActivityInputMessageBinding, CommentBoxDialog> {

    /**
     * Kept so that onAfterViews can read the builder's values.
     */
    private Builder mBuilder;

    CommentBoxDialog(@NonNull Context context, CommentBoxDialog.Builder builder) {
        super(context, builder);
        mBuilder = builder;
    }

    @Override
    protected void apply() {
        // The layout is set before onAfterViews reads the view, and both run before the superclass
        // apply.
        setContentView(R.layout.activity_input_message);
        onAfterViews();
        super.apply();
    }

    protected void onAfterViews() {

        mBinding.cbvCommentBox.setCommentID(mBuilder.commentID);
        mBinding.cbvCommentBox.setListener(mBuilder.listener);
        mBinding.cbvCommentBox.setAvatar(mBuilder.avatarPath);
        // commentWho is shown as the box's hint text.
        mBinding.cbvCommentBox.setHintText(mBuilder.commentWho);

    }

    /**
     * Does nothing until mBinding exists; otherwise it updates the hint and the comment id in the
     * same way onAfterViews does.
     */
    public void setCommentToWho(int commentID, String commentWho) {
        if (mBinding == null) {
            return;
        }
        mBinding.cbvCommentBox.setHintText(commentWho);
        mBinding.cbvCommentBox.setCommentID(commentID);
    }

    public void clearComment() {
        if (mBinding == null) {
            return;
        }
        // Clears the typed text and keeps the target comment id.
        mBinding.cbvCommentBox.setComment("");
    }

    public static class Builder extends G2UAlertDialog.Builder<CommentBoxDialog, CommentBoxDialog.Builder> {

        private CommentBoxView.ICommentBoxListener listener;
        private int commentID;
        private String avatarPath;
        private String commentWho;

        public Builder(Context context) {
            super(context);
            setBackgroundDimEnabled(false);

            // Defaults to the signed-in user's head image; setAvatarPath can replace it.
            avatarPath = UserManager.getInstance(context).getUserHeadImage();
        }

        public Builder setCommentBoxListener(CommentBoxView.ICommentBoxListener l) {
            listener = l;
            return this;
        }

        public Builder setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
            return this;
        }

        public Builder setCommentID(int commentID) {
            this.commentID = commentID;
            return this;
        }

        public Builder setCommentWho(String commentWho) {
            this.commentWho = commentWho;
            return this;
        }

        @Override
        public CommentBoxDialog create() {
            // The dialog is built directly, applied, and then anchored to the bottom before it is
            // returned.
            CommentBoxDialog dialog = new CommentBoxDialog(getContext(), this);
            dialog.apply();
            dialog.setGravityBottom();
            return dialog;
        }
    }

}

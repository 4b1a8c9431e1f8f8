/*
 * Shows a bottom action dialog for a comment with "delete" and "comment" entries whose visibility
 * depends on two builder flags. With isSelf true, delete is shown and comment is hidden. With
 * isSelf false and isSuperMan true, both are shown. With both false, only comment is shown. A tap
 * on either entry goes to OnItemClickListener with this dialog, and the dialog does not close
 * itself. Builder.createDialog constructs the dialog, applies it and anchors it to the bottom.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogCommentChoiceBinding;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CommentChoiceDialog extends G2UDataBindingDialog<DialogCommentChoiceBinding, CommentChoiceDialog> implements View.OnClickListener {

    private boolean isSelf;
    private boolean isSuperMan;
    private OnItemClickListener listener;

    protected CommentChoiceDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
        isSelf = builder.isSelf;
        isSuperMan = builder.isSuperMan;
        listener = builder.listener;
        // The content view is the root that create passed to setView, so it is in place before
        // apply runs.
        setContentView(builder.getRootView());
    }

    @Override
    protected void apply() {
        onAfterViews();
        super.apply();
    }

    protected void onAfterViews() {

        // Delete appears for the author or when isSuperMan is set; comment is hidden only for the
        // author.
        mBinding.tvDelete.setVisibility(isSuperMan || isSelf ? View.VISIBLE : View.GONE);
        mBinding.tvComment.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        mBinding.tvComment.setOnClickListener(this);
        mBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Ids other than these two are ignored, and with no listener a tap does nothing.
        switch (v.getId()) {

            case R.id.tv_delete:
                if (listener != null) {
                    listener.onDeleteComment(this);
                }
                break;

            case R.id.tv_comment:
                if (listener != null) {
                    listener.onComment(this);
                }
                break;
        }
    }

    public static class Builder extends G2UAlertDialog.Builder<CommentChoiceDialog, CommentChoiceDialog.Builder> {

        private boolean isSelf;
        private boolean isSuperMan;
        private OnItemClickListener listener;

        public Builder(Context context) {
            super(context);
            setBackgroundDimEnabled(false);
        }

        @Override
        public CommentChoiceDialog create() {
            // Only a negative button id is given; delete and comment are wired in onAfterViews.
            setView(R.layout.dialog_comment_choice, 0, R.id.tv_alert_negative, 0, 0);
            return super.create();
        }

        @NonNull
        @Override
        protected CommentChoiceDialog createDialog(Context context) {
            // Uses the builder's own context instead of the parameter, and runs apply before
            // anchoring the dialog to the bottom.
            CommentChoiceDialog dialog = new CommentChoiceDialog(getContext(), this);
            dialog.apply();
            dialog.setGravityBottom();
            return dialog;
        }

        public Builder isSelf(boolean b) {
            isSelf = b;
            return this;
        }

        public Builder isSuperMan(boolean b) {
            isSuperMan = b;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener l) {
            listener = l;
            return this;
        }
    }

    /**
     * Each method receives the dialog, so the handler decides whether to dismiss it.
     */
    public interface OnItemClickListener {
        void onDeleteComment(Dialog dialog);

        void onComment(Dialog dialog);
    }

}

/*
 * Builds and configures a styled alert dialog. The nested Builder collects views, texts, listeners
 * and size options. Its create() attaches the root layout, title and message, then calls the
 * dialog's apply(). apply() fills in button texts, wires clicks, sizes the window and sets
 * background dimming. The dialog copies the builder's options in its constructor, so builder
 * changes made after create() don't reach it. The type parameters let chained setters and create()
 * return subclass types, and subclasses hook in through Builder.createDialog or by overriding
 * create() and calling apply() themselves.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.ViewUtil;

public class G2UAlertDialog<D extends Dialog> extends Dialog {
    /**
     * A scale of 1.0 gives the full display width, or the full height minus the status bar.
     */
    public static final float SCALE_FILL_CONTENT = 1.0f;
    /**
     * Sentinel compared with == in apply(): a scale equal to it sets the window to the full
     * display width or height. Being negative, it never takes the > 0 percentage branch.
     */
    public static final float DISPLAY_SIZE = -2.1474836E09F;

    /**
     * Copies the builder's button views, texts, listeners, cancelable flag, scales, callback and
     * dim options. The button TextViews are the ones the builder found in its layout, so apply()
     * works on the same views.
     */
    protected G2UAlertDialog(@NonNull Context context, final Builder builder) {
        super(context, R.style.Theme_Dialog_NoTitle_Enabled);
        mContext = builder.mContext;
        mPositiveButton = builder.mPositiveButton;
        mNegativeButton = builder.mNegativeButton;
        mPositiveCharSequence = builder.mPositiveCharSequence;
        mNegativeCharSequence = builder.mNegativeCharSequence;
        mPositiveClickListener = builder.mPositiveClickListener;
        mNegativeClickListener = builder.mNegativeClickListener;
        mCancelable = builder.mCancelable;
        mWidthScale = builder.mWidthScale;
        mHeightScale = builder.mHeightScale;
        mCallback = builder.mCallback;
        mIsNotButtonText = builder.mIsNotButtonText;
        mBackgroundDimEnabled = builder.backgroundDimEnabled;
    }

    /**
     * Run this after the content view is set, as create() does; it pushes the stored options onto
     * the views and the window. Null or empty button texts fall back to the alert_confirm and
     * alert_cancel strings.
     */
    protected void apply() {
        CharSequence positiveText = TextUtils.isEmpty(mPositiveCharSequence) ? getContext().getText(R.string.alert_confirm) : mPositiveCharSequence;
        TextView positive = mPositiveButton;
        if (positive != null) {
            positive.setText(positiveText);
        }
        CharSequence negativeText = TextUtils.isEmpty(mNegativeCharSequence) ? getContext().getText(R.string.alert_cancel) : mNegativeCharSequence;
        TextView negative = mNegativeButton;
        if (negative != null) {
            negative.setText(negativeText);
        }
        // Applied after the defaults so it wins: the buttons stay clickable but show no text.
        if (mIsNotButtonText) {
            if (positive != null) {
                positive.setText("");
            }
            if (negative != null) {
                negative.setText("");
            }
        }
        setCancelable(mCancelable);
        if (positive != null) {
            // With a positive listener, the dialog stays open unless the listener dismisses it,
            // and the listener gets which = 1. Without a listener, a click just cancels.
            positive.setOnClickListener(view -> {
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(this, 1);
                } else {
                    G2UAlertDialog.this.cancel();
                }
            });
        }
        if (negative != null) {
            // The negative click always cancels first and then calls the listener with which = 0,
            // so the listener runs on an already-cancelled dialog.
            negative.setOnClickListener(view -> {
                G2UAlertDialog.this.cancel();
                if (mNegativeClickListener != null) {
                    mNegativeClickListener.onClick(this, 0);
                }
            });
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Example: a scale of 0.7 on a 1080-pixel-wide display gives (int) 756. A scale of zero,
        // or any negative other than DISPLAY_SIZE, leaves the width unchanged.
        if (mWidthScale > 0) {
            getWindow().getAttributes().width = (int) (dm.widthPixels * mWidthScale);
        } else if (mWidthScale == DISPLAY_SIZE) {
            getWindow().getAttributes().width = dm.widthPixels;
        }
        if (mHeightScale > 0) {
            // The percentage is taken of the height below the status bar: 1920 - 72 = 1848, and
            // 1848 × 0.5 gives 924. The DISPLAY_SIZE branch uses the full heightPixels without
            // subtracting.
            int statusBarHeight = ViewUtil.getStatusBarHeight(getContext());
            int displayHeight = dm.heightPixels - statusBarHeight;
            getWindow().getAttributes().height = (int) (displayHeight * mHeightScale);
        } else if (mHeightScale == DISPLAY_SIZE) {
            getWindow().getAttributes().height = dm.heightPixels;
        }
        // Both branches set the flag explicitly, so the result doesn't depend on the theme's
        // default.
        if (mBackgroundDimEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public TextView getNegativeButton() {
        return mNegativeButton;
    }

    public TextView getPositiveButton() {
        return mPositiveButton;
    }


    /**
     * Returns the callback stored from the builder; this class itself never invokes it.
     */
    public Callback getCallback() {
        return mCallback;
    }

    private Context mContext;

    private TextView mPositiveButton;
    private TextView mNegativeButton;
    private CharSequence mPositiveCharSequence;
    private CharSequence mNegativeCharSequence;
    private OnClickListener mPositiveClickListener;
    private OnClickListener mNegativeClickListener;
    private boolean mCancelable;

    private float mWidthScale;       //宽度百分比
    private float mHeightScale;      //高度百分比

    private Callback mCallback;
    private boolean mIsNotButtonText;
    private boolean mBackgroundDimEnabled;

    /**
     * Stretches the window to full width and content height, pins it to the bottom and uses the
     * anim_bottom animation. It returns this cast to D so calls can chain.
     */
    public D setGravityBottom() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.anim_bottom);
        return (D) this;
    }

    /**
     * Same as setGravityBottom, but anchored to the top with the anim_top animation.
     */
    public D setGravityTop() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setWindowAnimations(R.style.anim_top);
        return (D) this;
    }

    /**
     * Sets the window's x and y offsets without changing its gravity. It writes them back with
     * setAttributes so the window picks them up.
     */
    public D setGravityCenter(int x, int y) {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.anim_center);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = x;
        lp.y = y;
        dialogWindow.setAttributes(lp);
        return (D) this;
    }


    /**
     * D is the dialog type create() returns and B is the builder type each setter returns, so
     * subclass builders keep their own type through a chain.
     */
    public static class Builder<D extends G2UAlertDialog, B extends Builder> {

        /**
         * Field initialisers such as DEFAULT_IDS and the default flags run before this body, so
         * initDefaultLayout can use them. The default layout is inflated immediately, so the
         * button, title and message views exist even if setView is never called.
         */
        public Builder(Context context) {
            this.mContext = context;
            initDefaultLayout();
        }

        private void initDefaultLayout() {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_g2u_alert, null);
            setView(view, DEFAULT_IDS);
            // Only set here, so setContentView's view is always added to this default layout's
            // container, even after setView replaces the root.
            mRootContentView = (ViewGroup) view.findViewById(R.id.layout_content_container);
        }

        private Context mContext;
        private ViewGroup mRootContentView;
        private View mRootView;
        private View mContentView;
        private TextView mPositiveButton;
        private TextView mNegativeButton;

        private CharSequence mPositiveCharSequence;
        private CharSequence mNegativeCharSequence;
        private OnClickListener mPositiveClickListener;
        private OnClickListener mNegativeClickListener;
        private CharSequence mTitleCharSequence;
        private CharSequence mMessageCharSequence;
        private TextView mTitleView;
        private TextView mMessageView;
        /**
         * Cancelable and background dimming default to true. The scales default to 0, which leaves
         * the window size alone.
         */
        private boolean mCancelable = true;

        private boolean backgroundDimEnabled = true;

        private float mWidthScale;       //宽度百分比
        private float mHeightScale;      //高度百分比

        /**
         * Order matters: positive button, negative button, title, message, matching the indices
         * read in setView.
         */
        private final int[] DEFAULT_IDS = new int[]{R.id.tv_alert_positive, R.id.tv_alert_negative, R.id.tv_alert_title, R.id.tv_alert_message};

        public B setView(@LayoutRes int layoutRes, int... childViewIds) {
            View view = LayoutInflater.from(mContext).inflate(layoutRes, null);
            setView(view, childViewIds);
            return (B) this;
        }

        public B setView(View rootView, int... childViewIds) {
            this.mRootView = rootView;
            // A null array or fewer than four ids falls back to the default ids and logs an error;
            // ids beyond the fourth are ignored. A missing id makes findViewById return null.
            // apply() tolerates that for the buttons, but create() dereferences the title view
            // whenever a title is set.
            if (childViewIds == null || childViewIds.length < 4) {
                childViewIds = DEFAULT_IDS;
                LogUtil.e(getClass().getSimpleName(), "childViewIds 至少要4个");
            }
            mPositiveButton = (TextView) mRootView.findViewById(childViewIds[0]);
            mNegativeButton = (TextView) mRootView.findViewById(childViewIds[1]);
            mTitleView = (TextView) mRootView.findViewById(childViewIds[2]);
            mMessageView = (TextView) mRootView.findViewById(childViewIds[3]);
            return (B) this;
        }

        public B setContentView(View view) {
            this.mContentView = view;
            return (B) this;
        }

        public B setPositiveButton(@StringRes int textId, OnClickListener listener) {
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public B setNegativeButton(@StringRes int textId, OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        /**
         * A null or empty text is allowed; apply() then shows the default confirm label.
         */
        public B setPositiveButton(CharSequence text, OnClickListener listener) {
            mPositiveCharSequence = text;
            mPositiveClickListener = listener;
            return (B) this;
        }

        public B setNegativeButton(CharSequence text, OnClickListener listener) {
            mNegativeCharSequence = text;
            mNegativeClickListener = listener;
            return (B) this;
        }

        public B setTitle(@StringRes int title) {
            return setTitle(mContext.getText(title));
        }

        public B setMessage(@StringRes int message) {
            return setMessage(mContext.getText(message));
        }

        public B setTitle(CharSequence title) {
            mTitleCharSequence = title;
            return (B) this;
        }

        public B setMessage(CharSequence message) {
            mMessageCharSequence = message;
            return (B) this;
        }

        /**
         * Set whether the dialog is cancelable or not.  Default is true.
         */
        public B setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return (B) this;
        }

        /**
         * 覆写当前Dialog的宽高
         *
         * @param widthScale  宽度比例
         * @param heightScale 高度比例
         */
        public B override(float widthScale, float heightScale) {
            // A scale > 0 is a fraction of the display, DISPLAY_SIZE means the full size, and 0
            // keeps the current size.
            mWidthScale = widthScale;
            mHeightScale = heightScale;
            return (B) this;
        }

        private Callback mCallback;

        public B setCallback(Callback callback) {
            mCallback = callback;
            return (B) this;
        }

        /**
         * Builds through createDialog so subclasses can substitute their dialog type, then
         * attaches views and calls apply() last.
         */
        public D create() {
            G2UAlertDialog dialog = createDialog(mContext);
            // The root is attached only if it has no parent. A second create() on the same builder
            // therefore doesn't re-attach a root already held by the first dialog.
            if (mRootView != null && mRootView.getParent() == null) {
                dialog.setContentView(mRootView);
            }
            if (mRootContentView != null && mContentView != null) {
                mRootContentView.addView(mContentView);
            }
            // The title view is made visible only for non-empty text; otherwise it keeps the
            // visibility from its layout.
            if (!TextUtils.isEmpty(mTitleCharSequence)) {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(mTitleCharSequence);
            }
            // The message is set even when it is null, which replaces any text the layout had.
            if (mMessageView != null) {
                mMessageView.setText(mMessageCharSequence);
            }

            dialog.apply();
            return (D) dialog;
        }

        public B doNotButtonText() {
            this.mIsNotButtonText = true;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean backgroundDimEnabled) {
            this.backgroundDimEnabled = backgroundDimEnabled;
            return (B) this;
        }

        /**
         * Hook for subclasses to return their own dialog type; it must not return null.
         */
        @NonNull
        protected G2UAlertDialog createDialog(Context context) {
            return new G2UAlertDialog<>(context, this);
        }

        /**
         * Creates the dialog and shows it through DialogHelper, returning it so callers can
         * dismiss it later.
         */
        public D show() {
            D dialog = create();
            DialogHelper.show(dialog);
            return dialog;
        }

        private boolean mIsNotButtonText;

        public Context getContext() {
            return mContext;
        }

        public View getRootView() {
            return mRootView;
        }
    }

    /**
     * Generic result hook carried from the builder to the dialog; T is whatever payload the caller
     * chooses.
     */
    public interface Callback<T> {
        void onCallback(DialogInterface dialog, T t);
    }

}

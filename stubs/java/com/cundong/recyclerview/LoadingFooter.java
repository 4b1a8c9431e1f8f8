// Stands in for cundong's LoadingFooter: the list footer showing the load-more state.
package com.cundong.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoadingFooter extends RelativeLayout {

    public enum State {
        /** Nothing to show. */
        Normal,
        /** Nothing more to load, and nothing shown. */
        NormalTheEnd,
        /** Nothing more to load. */
        TheEnd,
        Loading,
        NetWorkError
    }

    protected State mState = State.Normal;
    private LinearLayout mContent;
    private ProgressBar mProgress;
    private TextView mText;

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The views are built in code with fixed English text, whereas cundong's LoadingFooter
     * inflates a layout resource and takes its texts from resources.
     */
    public void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mContent = new LinearLayout(context);
        mContent.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        mContent.setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mText = new TextView(context);
        mText.setPadding((int) (8 * density), 0, 0, 0);
        mContent.addView(mProgress);
        mContent.addView(mText);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mContent, lp);
        setState(State.Normal, true);
    }

    public State getState() {
        return mState;
    }

    public void setState(State status) {
        setState(status, true);
    }

    public void setState(State status, boolean showView) {
        mState = status;
        setVisibility(showView ? VISIBLE : GONE);
        if (mContent == null) {
            return;
        }
        switch (status) {
            case Loading:
                mContent.setVisibility(VISIBLE);
                mProgress.setVisibility(VISIBLE);
                mText.setText("Loading…");
                break;
            case TheEnd:
                mContent.setVisibility(VISIBLE);
                mProgress.setVisibility(GONE);
                mText.setText("No more");
                break;
            case NetWorkError:
                mContent.setVisibility(VISIBLE);
                mProgress.setVisibility(GONE);
                mText.setText("Network error, tap to retry");
                break;
            default:
                mContent.setVisibility(GONE);
                break;
        }
    }
}

/*
 * LoadingFooter variant that inflates its own end-of-list layout and shows a feedback image only
 * in the TheEnd state. Tapping the image opens the feedback screen for a logged-in user; otherwise
 * it opens the login screen with the feedback screen passed along.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cundong.recyclerview.LoadingFooter;
import com.welraria.g2u.R;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.ui.activity.FeedbackActivityV3;
import com.welraria.g2u.ui.activity.LoginActivityV3;

public class FeedbackLoadingFooter extends LoadingFooter {

    private ImageView mFeedbackView;

    public FeedbackLoadingFooter(Context context) {
        super(context);
    }

    public FeedbackLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackLoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        inflate(context, R.layout.layout_footer_end_feedback, this);
        // Clears any click listener on the footer itself.
        setOnClickListener(null);
        // Uses the two-argument overload before mFeedbackView is looked up, because the
        // one-argument override below reads mFeedbackView.
        setState(State.Normal, true);
        mFeedbackView = (ImageView) findViewById(R.id.iv_show_feedback);
        mFeedbackView.setOnClickListener(v -> {
            if (UserManager.getInstance(getContext()).isLogin()) {
                FeedbackActivityV3.toActivity(getContext());
            } else {
                LoginActivityV3.toActivity(getContext(), FeedbackActivityV3.class, null);
            }
        });
    }

    public void setFeedbackVisible(int visible) {
        mFeedbackView.setVisibility(visible);
    }

    @Override
    public void setState(State status) {
        super.setState(status);
        // Every state other than TheEnd hides the image, so a setFeedbackVisible call lasts only
        // until the next state change.
        mFeedbackView.setVisibility(status == State.TheEnd ? VISIBLE : GONE);
    }
}

/*
 * Shows a horizontal footer row holding a small spinner and grey text, switched between three
 * looks by setState. When idle both are hidden; while loading the spinner and loading text show;
 * at the end only the end text shows. The current state is kept so list code can check it before
 * asking for more.
 */
package com.welraria.g2u.widgets.listView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welraria.g2u.R;

/**
 * ListView footer: empty while idle, a spinner while the next page loads, a note at the end.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Idle, Loading, TheOver
    }

    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private State mState = State.Idle;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp of padding; at density 2 that is 24 px, which gives a 36 px spinner and a 12 px
        // gap before the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context);
        int size = padding * 3 / 2;
        addView(mProgressBar, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.GRAY);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = padding / 2;
        addView(mTextView, lp);
        // A new footer starts with both children hidden.
        setState(State.Idle);
    }

    public void setState(State state) {
        mState = state;
        switch (state) {
            case Loading:
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setVisibility(VISIBLE);
                mTextView.setText(R.string.load_more_view_loading);
                break;
            case TheOver:
                mProgressBar.setVisibility(GONE);
                mTextView.setVisibility(VISIBLE);
                mTextView.setText(R.string.load_more_view_the_end);
                break;
            // Idle lands here; with both children gone, the footer's padding still takes up
            // height.
            default:
                mProgressBar.setVisibility(GONE);
                mTextView.setVisibility(GONE);
                break;
        }
    }

    public State getState() {
        return mState;
    }
}

/*
 * Default LoadMoreFooter for RecyclerLoadMoreHelper: a centred horizontal row with an 18dp
 * indeterminate spinner and gray 13sp text, padded by 12dp on every side. setState maps each state
 * to the row's visibility, the spinner's visibility and one of three strings, and getView hands
 * back the row itself.
 */
package com.alnorio.widget.swiperefresh.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnorio.widget.swiperefresh.loadmore.LoadMoreFooter;
import com.welraria.g2u.R;

/**
 * Default load-more footer: a small spinner and a line of text for each state.
 */
public class LoadMoreView extends LinearLayout implements LoadMoreFooter {

    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private State mState = State.GONE;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Dimensions are converted from dp to pixels using the display density and then truncated;
        // for example, 12dp at density 2.0 gives 24px. The text sits half the padding after the
        // spinner, which is 12px in that example.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        addView(mProgressBar, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTextView.setTextColor(Color.GRAY);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = padding / 2;
        addView(mTextView, lp);
        // Starts hidden, so the helper sees GONE and makes no load request until a caller sets
        // LOADING.
        setState(State.GONE);
    }

    @Override
    public void setState(State state) {
        // Null is treated as GONE, so getState never returns null. Only LOADING shows the spinner,
        // THE_END and ERROR show text alone, and GONE hides the whole row while leaving the text
        // unchanged.
        mState = state == null ? State.GONE : state;
        switch (mState) {
            case LOADING:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setText(R.string.load_more_view_loading);
                break;
            case THE_END:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mTextView.setText(R.string.load_more_view_the_end);
                break;
            case ERROR:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mTextView.setText(R.string.load_more_view_error);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public View getView() {
        return this;
    }
}

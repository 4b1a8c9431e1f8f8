/*
 * Builds a vertical, centred group with an indeterminate spinner above a message text; the text is
 * hidden when the message is empty. create builds one and puts in a default loading string when no
 * message is given. createMatch wraps it in a full-size white RelativeLayout, centred and given
 * the id layout_loading_view, for laying over other content. onResume and onPause show and hide
 * only the spinner.
 */
package com.welraria.g2u.widgets.loading;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

/**
 * A spinner above a message; createMatch centres one in a full-size white cover.
 */
public class LoadingLayout extends LinearLayout {

    private ProgressBar mProgressBar;
    private TextView mMessageView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 16 dp of padding; the message sits half of that, 8 dp, below the spinner.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setTextColor(0xFF666666);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = padding / 2;
        addView(mMessageView, lp);
    }

    public void setMessageText(CharSequence message) {
        mMessageView.setText(message);
        // An empty or null message hides the text, so the spinner stands centred alone.
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public CharSequence getMessageText() {
        return mMessageView.getText();
    }

    public void onResume() {
        mProgressBar.setVisibility(VISIBLE);
    }

    public void onPause() {
        // INVISIBLE keeps the spinner's space, so the message does not move between pause and
        // resume.
        mProgressBar.setVisibility(INVISIBLE);
    }

    public static LoadingLayout create(Context context, CharSequence message) {
        LoadingLayout layout = new LoadingLayout(context);
        // An empty or null message falls back to the POPUP_TITLE_LOADING string.
        layout.setMessageText(TextUtils.isEmpty(message) ? context.getText(R.string.POPUP_TITLE_LOADING) : message);
        return layout;
    }

    public static RelativeLayout createMatch(Context context, @StringRes int messageResId) {
        // Resolves the string resource and hands it to the CharSequence form.
        return createMatch(context, context.getText(messageResId));
    }

    public static RelativeLayout createMatch(Context context, CharSequence message) {
        RelativeLayout cover = new RelativeLayout(context);
        cover.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cover.setBackgroundColor(Color.WHITE);
        // Being clickable, the cover takes touches, so views beneath it receive none while it is
        // shown.
        cover.setClickable(true);
        LoadingLayout layout = create(context, message);
        // Lets callers find the inner layout in the cover, for example to change its message.
        layout.setId(R.id.layout_loading_view);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        cover.addView(layout, lp);
        return cover;
    }
}

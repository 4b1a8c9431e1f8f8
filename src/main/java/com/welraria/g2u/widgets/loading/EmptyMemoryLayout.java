/*
 * Full-size empty-state view with a message line and an optional clickable button text, inflated
 * from its own layout. createMatch fills the parent and sets both texts. createMatchMargin builds
 * on it, replacing the bottom padding with a dimension resource and setting a transparent
 * background. Touch interception is disabled so the button still receives its clicks.
 */
package com.welraria.g2u.widgets.loading;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

public class EmptyMemoryLayout extends RelativeLayout {

    private TextView mBtnView;
    private TextView mView;

    public EmptyMemoryLayout(Context context) {
        this(context, null);
    }

    public EmptyMemoryLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyMemoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_empty_memory, this);

        mBtnView = findViewById(R.id.tv_warning_click);
        mView = findViewById(R.id.tv_warning_message);
    }

    public void setViewText(CharSequence text) {
        mView.setVisibility(VISIBLE);
        // Null or empty text becomes an empty string, and the message is made visible in both
        // cases.
        mView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * Null or empty text hides the button with GONE, so it takes no space. The listener is only
     * attached when text is given, and a listener from an earlier call stays on the hidden view.
     */
    public void setBtnText(CharSequence text, View.OnClickListener clickListener) {
        if (TextUtils.isEmpty(text)) {
            mBtnView.setVisibility(GONE);
        } else {
            mBtnView.setVisibility(VISIBLE);
            mBtnView.setText(text);
            mBtnView.setOnClickListener(clickListener);
        }
    }

    public static View createMatch(Context context, CharSequence message, CharSequence warning, View.OnClickListener clickListener) {
        EmptyMemoryLayout layoutView = new EmptyMemoryLayout(context);
        layoutView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        layoutView.setViewText(message);
        layoutView.setBtnText(warning, clickListener);
        return layoutView;
    }

    public static View createMatchMargin(Context context, CharSequence message, CharSequence warning, View.OnClickListener clickListener) {
        View view = createMatch(context, message, warning, clickListener);
        // getDimensionPixelSize turns the dimension into whole pixels. Only the bottom padding is
        // replaced, and left, top and right are kept.
        int margin = view.getResources().getDimensionPixelSize(R.dimen.empty_margin_bottom);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), margin);
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps touches flowing to the child views, including the button.
        return false;
    }
}

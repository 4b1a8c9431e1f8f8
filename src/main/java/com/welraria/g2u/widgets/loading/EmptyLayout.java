/*
 * Full-size empty-state view that inflates a message layout into itself. The static createMatch
 * helpers build one that fills its parent and shows the given message. Touch interception is
 * turned off so child views keep their events.
 */
package com.welraria.g2u.widgets.loading;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

public class EmptyLayout extends RelativeLayout {

    /**
     * Looked up once in init, and every setter assumes it exists, so the inflated layout must
     * contain tv_empty_message.
     */
    private TextView mMessageView;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children directly to this RelativeLayout.
        inflate(getContext(), R.layout.layout_normal_empty, this);

        mMessageView = findViewById(R.id.tv_empty_message);
    }

    public void setMessageText(CharSequence text) {
        mMessageView.setVisibility(VISIBLE);
        // Null or empty text is shown as an empty string, and the view is made visible either way.
        mMessageView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public static View createMatch(Context context, @StringRes int messageResId) {
        // Resolves the string resource through the context, then delegates to the CharSequence
        // overload.
        return createMatch(context, context.getText(messageResId));
    }

    public static View createMatch(Context context, CharSequence message) {
        EmptyLayout layoutView = new EmptyLayout(context);
        layoutView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        layoutView.setMessageText(message);
        return layoutView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means this layout never takes touch events away from its children.
        return false;
    }

}

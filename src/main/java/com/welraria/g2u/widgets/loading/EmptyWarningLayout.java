/*
 * Full-size error or warning view showing a message and an optional clickable warning text,
 * inflated from layout_empty_warning. The static builders give it match-parent layout params and
 * fill both texts. The createMatchMargin overloads also replace the bottom padding with a
 * dimension resource and set a background color. The icon overload draws a drawable above the
 * message on a white background. The layout is clickable itself, while touch interception stays
 * off.
 */
package com.welraria.g2u.widgets.loading;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

public class EmptyWarningLayout extends RelativeLayout {

    private TextView mWarningClickView;
    private TextView mMessageView;

    public EmptyWarningLayout(Context context) {
        this(context, null);
    }

    public EmptyWarningLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyWarningLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Being clickable makes this layout consume taps on its empty areas instead of passing
        // them to views behind it.
        setClickable(true);
        inflate(getContext(), R.layout.layout_empty_warning, this);

        mWarningClickView = findViewById(R.id.tv_warning_click);
        mMessageView = findViewById(R.id.tv_warning_message);
    }

    public void setMessageText(CharSequence text) {
        mMessageView.setVisibility(VISIBLE);
        // Null or empty text becomes an empty string, and the message is made visible in both
        // cases.
        mMessageView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setWarningText(CharSequence text, View.OnClickListener clickListener) {
        // Null or empty text hides the warning with GONE, and the listener is attached only when
        // text is present.
        if (TextUtils.isEmpty(text)) {
            mWarningClickView.setVisibility(GONE);
        } else {
            mWarningClickView.setVisibility(VISIBLE);
            mWarningClickView.setText(text);
            mWarningClickView.setOnClickListener(clickListener);
        }
    }

    public static View createMatch(Context context, CharSequence message, CharSequence warning, View.OnClickListener clickListener) {
        EmptyWarningLayout layoutView = new EmptyWarningLayout(context);
        layoutView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        layoutView.setMessageText(message);
        layoutView.setWarningText(warning, clickListener);
        return layoutView;
    }

    public static View createMatchMargin(Context context, CharSequence message, CharSequence warning, View.OnClickListener clickListener) {
        // Defaults the background to Color.TRANSPARENT and delegates to the color overload.
        return createMatchMargin(context, message, Color.TRANSPARENT, warning, clickListener);
    }

    public static View createMatchMargin(Context context, CharSequence message, int backgroundColor, CharSequence warning, View.OnClickListener clickListener) {
        View view = createMatch(context, message, warning, clickListener);
        // Only the bottom padding is replaced with the dimension in pixels, and the other three
        // sides are kept.
        int margin = view.getResources().getDimensionPixelSize(R.dimen.empty_margin_bottom);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), margin);
        view.setBackgroundColor(backgroundColor);
        return view;
    }

    /**
     * Builds the view itself instead of calling createMatch, so the message and warning setup is
     * repeated here. icon is a drawable resource id.
     */
    public static View createMatchMargin(Context context, int icon, CharSequence message, CharSequence warning, View.OnClickListener clickListener) {
        EmptyWarningLayout layoutView = new EmptyWarningLayout(context);
        layoutView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        layoutView.setMessageText(message);
        layoutView.setWarningText(warning, clickListener);

        Resources res = context.getResources();
        Drawable drawable = res.getDrawable(icon);
        // setCompoundDrawables draws with the bounds as given, so they are set to the intrinsic
        // size first. Otherwise the drawable would keep empty bounds and show with zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The drawable goes in the top slot, so it appears above the message text.
        layoutView.mMessageView.setCompoundDrawables(null, drawable, null, null);
        int margin = layoutView.getResources().getDimensionPixelSize(R.dimen.empty_margin_bottom);
        layoutView.setPadding(layoutView.getPaddingLeft(), layoutView.getPaddingTop(), layoutView.getPaddingRight(), margin);
        // Unlike the other builders, this one fixes the background to white.
        layoutView.setBackgroundColor(Color.WHITE);
        return layoutView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps touches flowing to children such as the warning text.
        return false;
    }

}

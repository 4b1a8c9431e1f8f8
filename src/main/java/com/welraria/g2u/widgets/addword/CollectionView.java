/*
 * Wraps a padded white TextView on a rounded, translucent black background in a PopupWindow. show
 * measures the text, places the popup centred above the anchor and posts a dismiss on the anchor's
 * handler. Only the most recent timer is kept, so a quick second show is not cut short by the
 * first one's timer.
 */
package com.welraria.g2u.widgets.addword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short note that pops up above a view (e.g. "collected") and goes away by itself.
 */
public class CollectionView extends PopupWindow {

    /**
     * Time in milliseconds before the note dismisses itself.
     */
    private static final long SHOW_TIME = 1500L;

    private final TextView mTextView;

    /**
     * The popup may already be gone when the timer fires, so it only dismisses while showing.
     */
    private final Runnable mDismissRunnable = () -> {
        if (isShowing()) dismiss();
    };

    private View mDismissAnchor;

    public CollectionView(Context context) {
        super(context);
        mTextView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        mTextView.setPadding(padding * 2, padding, padding * 2, padding);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        // Black with 0xCC alpha, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        mTextView.setBackground(background);
        setContentView(mTextView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // No window background, so only the TextView's rounded background is seen.
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    /**
     * Shows the note centred above anchor for a moment.
     */
    public void show(View anchor) {
        // A popup needs an anchor attached to a window; without a token nothing is shown.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (isShowing()) {
            dismiss();
        }
        // The popup's size is needed before it is shown, so the text view is measured
        // unconstrained.
        mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres horizontally: a 100px anchor and a 60px note give xOff 20.
        int xOff = (anchor.getWidth() - mTextView.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup below the anchor; moving it up by both heights puts it
        // just above.
        int yOff = -anchor.getHeight() - mTextView.getMeasuredHeight();
        showAsDropDown(anchor, xOff, yOff);
        // The previous timer may sit on another anchor, so it is removed there before a new one is
        // posted.
        if (mDismissAnchor != null) {
            mDismissAnchor.removeCallbacks(mDismissRunnable);
        }
        mDismissAnchor = anchor;
        anchor.postDelayed(mDismissRunnable, SHOW_TIME);
    }
}

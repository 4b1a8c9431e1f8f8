/*
 * Inflates the shared toolbar layout and wires its views to an IToolbarEventDelegate.
 * getToolbarView inflates and sizes the layout. bindToolbarView then finds the left, title and
 * right views and attaches click listeners that forward to the event delegate. The set*Style and
 * setToolbarTitle methods later change only the views that binding found, so they do nothing if
 * called before binding. Title clicks are split into single and double clicks by timing.
 */
package com.welraria.g2u.ui.base.delegate.impl;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.ui.base.delegate.IToolbarDelegate;
import com.welraria.g2u.ui.base.delegate.IToolbarEventDelegate;
import com.welraria.g2u.utils.DensityUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ToolbarDelegateImpl implements IToolbarDelegate {

    private IToolbarEventDelegate mEventDelegate;

    private View leftView;
    private View rightView;
    private View titleView;
    private View titleBackground;
    private View titleLayout;

    public ToolbarDelegateImpl(IToolbarEventDelegate callback) {
        mEventDelegate = callback;
    }

    @Override
    public View getToolbarView(ViewGroup parent) {
        View toolbarView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_toolbar, parent, false);
        // Height is 61 dp scaled by App.getBaseScale, minus the status bar height. For example,
        // with dip2px(61) giving 183, a scale of 1.0 and a 72 px status bar, the height is 111.
        // getLayoutParams is non-null because inflating with a parent and attachToRoot false gives
        // the root layout params from that parent.
        toolbarView.getLayoutParams().height = (int) (DensityUtil.dip2px(61f) * App.getBaseScale()) - DensityUtil.getStatusBarHeight();
        toolbarView.setBackgroundColor(parent.getResources().getColor(R.color.colorToolbar));
        return toolbarView;
    }

    @Override
    public void bindToolbarView(View view) {
        bindLeftView(view);
        bindTitleView(view);
        bindRightView(view);
    }

    @Override
    public void bindLeftView(View view) {
        leftView = view.findViewById(R.id.tv_toolbar_left);
        // Makes the left button a 42 dp square, scaled.
        setViewLayoutParams(leftView, 42);
        if (leftView != null) {
            // Clicks are forwarded as they arrive, so the event delegate must be non-null by the
            // time the user taps.
            leftView.setOnClickListener(v -> mEventDelegate.clickLeft(v));
        }
    }

    /**
     * Sets width and height to dpWidth converted and multiplied by the base scale, plus 15 dp of
     * scaled horizontal padding. Vertical padding is kept. The cast requires the view to sit
     * directly inside a RelativeLayout, else it throws ClassCastException.
     */
    public void setViewLayoutParams(View view, int dpWidth) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) (DensityUtil.dip2px(dpWidth) * App.getBaseScale());
        layoutParams.height = (int) (DensityUtil.dip2px(dpWidth) * App.getBaseScale());
        int padding = (int) (DensityUtil.dip2px(15) * App.getBaseScale());
        leftView.setLayoutParams(layoutParams);
        leftView.setPadding(padding, leftView.getPaddingTop(), padding, leftView.getPaddingBottom());
    }

    @Override
    public void bindTitleView(View view) {
        titleView = view.findViewById(R.id.tv_toolbar_title);
        titleBackground = view.findViewById(R.id.iv_toolbar_title_bg);
        titleLayout = view.findViewById(R.id.layout_toolbar_title);
        if (titleLayout != null) {
            titleLayout.setOnClickListener(new View.OnClickListener() {
                // Time of the last single click. It starts at 0, so the first tap always counts as
                // a single click.
                private long clickTime;

                // a second click within 400 ms counts as a double click
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Trace: a tap at 1000 ms fires clickTitle and stores 1000. A tap at 1300 ms
                    // (300 ≤ 400) fires doubleClickTitle without updating the time. A tap at 1500
                    // ms is measured from 1000 (500 > 400), so it is a single click again. A
                    // double click therefore always follows a clickTitle for its first tap.
                    if (System.currentTimeMillis() - clickTime > 400) {
                        clickTime = System.currentTimeMillis();
                        mEventDelegate.clickTitle(v);
                    } else {
                        mEventDelegate.doubleClickTitle(v);
                    }
                }
            });
        }
    }

    @Override
    public void bindRightView(View view) {
        rightView = view.findViewById(R.id.tv_toolbar_right);
        if (rightView != null) {
            rightView.setOnClickListener(v -> mEventDelegate.clickRight(v));
        }
    }

    @Override
    public void setLeftViewStyle(CharSequence text, int resId) {
        if (leftView != null) {
            setTextViewStyle(leftView, text, resId);
        }
    }

    @Override
    public void setToolbarTitle(CharSequence title) {
        if (titleView != null && titleView instanceof TextView) {
            ((TextView) titleView).setText(TextUtils.isEmpty(title) ? "" : title);
        }
    }

    @Override
    public void setTitleBackground(int resId) {
        if (titleBackground != null) {
            // With null text, an image background shows only when resId is positive; a text
            // background is hidden when resId is 0 or less.
            setTextViewStyle(titleBackground, null, resId);
        }
    }

    @Override
    public void setRightViewStyle(CharSequence text, int resId) {
        if (rightView != null) {
            setTextViewStyle(rightView, text, resId);
        }
    }

    /**
     * A TextView is hidden when it has no text and no positive resId; otherwise it shows the text
     * and, when resId is positive, a left icon. A resId of 0 or less keeps any earlier icon. An
     * ImageView is visible only with a positive resId. Other view types are left unchanged.
     */
    public void setTextViewStyle(View view, CharSequence text, int resId) {
        if (view instanceof TextView) {
            if (TextUtils.isEmpty(text) && resId <= 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                TextView textView = (TextView) view;
                textView.setText(TextUtils.isEmpty(text) ? "" : text);
                if (resId > 0) {
                    final Drawable drawable = view.getResources().getDrawable(resId);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its intrinsic size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                }
            }
        } else if (view instanceof ImageView) {
            if (resId > 0) {
                view.setVisibility(View.VISIBLE);
                ((ImageView) view).setImageResource(resId);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getLeftView() {
        return leftView;
    }

    @Override
    public View getRightView() {
        return rightView;
    }
}

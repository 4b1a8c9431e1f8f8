/*
 * Base popup adding chainable size and animation setters that return the subclass type P, plus a
 * listener told when the popup is shown through showAsDropDown or showAtLocation and when it is
 * dismissed. Sizes are given as raw pixels or as fractions of the display, read from the stored
 * context's display metrics. Only the View constructor wires an optional negative button in the
 * content view to dismiss.
 */
package com.welraria.g2u.widgets.popup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;

import com.welraria.g2u.R;

/**
 * P should be the concrete subclass, so the unchecked (P) this casts let calls chain without
 * losing that type.
 */
public class BasePopupWindow<P extends BasePopupWindow> extends PopupWindow {
    private Context mContext;
    private float   mWidthScale;
    private float   mHeightScale;
    private OnStateListener mStateListener;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    public BasePopupWindow(View contentView) {
        super(contentView);
        mContext = contentView.getContext();
        initView();
    }

    private void initView() {
        // Layouts without this id get no button wiring.
        View view = getContentView().findViewById(R.id.tv_alert_negative);
        if (view != null) {
            view.setOnClickListener(this::clickNegative);
        }
    }

    public void clickNegative(View view) {
        dismiss();
    }

    public P override(int width, int height) {
        setWidth(width);
        setHeight(height);
        return (P) this;
    }

    public P override(float widthScale, float heightScale) {
        mWidthScale = widthScale;
        mHeightScale = heightScale;
        applyOverride();
        return (P) this;
    }

    private void applyOverride() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

        // A scale of zero or less keeps that dimension; e.g. 1080 px at 0.8 gives 864 px, with
        // fractions truncated by the int cast.
        if (mWidthScale > 0) {
            setWidth((int) (metrics.widthPixels * mWidthScale));
        }
        if (mHeightScale > 0) {
            setHeight((int) (metrics.heightPixels * mHeightScale));
        }
    }

    public P setAnimationBottom() {
        setAnimationStyle(R.style.anim_bottom);
        return (P) this;
    }

    public P setAnimationTop() {
        setAnimationStyle(R.style.anim_top);
        return (P) this;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void dismiss() {
        // The listener fires after every dismiss() call, even one on a popup that was not showing.
        super.dismiss();
        if (mStateListener != null) {
            mStateListener.onStateChange(this, false);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (mStateListener != null) {
            mStateListener.onStateChange(this, true);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (mStateListener != null) {
            mStateListener.onStateChange(this, true);
        }
    }

    public void setOnStateListener(OnStateListener listener) {
        mStateListener = listener;
    }

    public interface OnStateListener{
        void onStateChange(PopupWindow popupWindow,boolean show);
    }
}

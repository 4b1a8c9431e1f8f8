/*
 * Base class for editor sub-panels that adds an optional toolbar on top of a data-binding layout.
 * After the parent initView, it looks up left, title and right toolbar views by id and tolerates
 * any of them being absent, so layouts without a toolbar still work. Left clicks go to the
 * overridable onClickLeft, and clicks on the right container go to onClickRight.
 */
package com.welraria.g2u.widgets.editors;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.DataBindingRelativeLayout;

/**
 * 编辑界面子编辑面板
 */
public abstract class BaseChildEditPanelView<B extends ViewDataBinding> extends DataBindingRelativeLayout<B> {

    TextView mLeftView;

    TextView mTitleView;

    TextView mRightView;

    FrameLayout mLayoutRightView;

    public BaseChildEditPanelView(Context context) {
        super(context);
    }

    public BaseChildEditPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseChildEditPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        mLeftView = (TextView) findViewById(R.id.tv_edit_toolbar_left);
        mTitleView = (TextView) findViewById(R.id.tv_edit_toolbar_title);
        mRightView = (TextView) findViewById(R.id.tv_edit_toolbar_right);
        mLayoutRightView = (FrameLayout) findViewById(R.id.layout_edit_toolbar_right);
        // Each toolbar view may be missing from a subclass layout, so listeners are attached only
        // to the views that were found.
        if(mLeftView != null) {
            mLeftView.setOnClickListener(v -> onClickLeft());
        }
        if(mLayoutRightView != null) {
            mLayoutRightView.setOnClickListener(v -> onClickRight());
        }
    }

    /**
     * Does nothing when the layout has no title view.
     */
    public void setPanelTitle(CharSequence title) {
        if(mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * Subclasses override this for left-button behaviour; by default it does nothing.
     */
    protected void onClickLeft() {
    }

    /**
     * Because this is private and empty, a click on the right container has no effect in this
     * class or any subclass.
     */
    private void onClickRight() {
    }

}

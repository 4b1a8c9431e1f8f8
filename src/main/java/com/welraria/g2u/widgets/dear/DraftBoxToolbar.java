/*
 * Draft-box toolbar that switches between two alternate rows: layoutOne for normal mode and
 * layoutTwo for management mode. The Manager tap hides layoutOne and shows layoutTwo, and Cancel
 * switches back. In both cases the view changes before the listener is notified. Select All only
 * forwards the click and leaves the rows as they are.
 */
package com.welraria.g2u.widgets.dear;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutToolbarDraftBoxBinding;
import com.welraria.g2u.widgets.view.DataBindingFrameLayout;

public class DraftBoxToolbar extends DataBindingFrameLayout<LayoutToolbarDraftBoxBinding> {
    public DraftBoxToolbar(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_draft_box;
    }

    @Override
    protected void initLayoutParams() {
        // Full width, height wrapping its content, and fitsSystemWindows so the bar is padded
        // below the system status bar.
        super.initLayoutParams();
        setFitsSystemWindows(true);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAfterViews(Context context) {

    }

    public void initBindingListener(final IMultiToolbarListener listener) {
        // With no listener, no click handlers are attached at all, so the buttons stay inert.
        if (listener == null)
            return;
        getBinding().tvToolbarCancel.setOnClickListener(v -> {
            setLayoutVisible(true);
            listener.onClickCancel();
        });
        getBinding().tvToolbarSelectAll.setOnClickListener(v -> listener.onClickSelect());
        getBinding().tvToolbarManager.setOnClickListener(v -> {
            setLayoutVisible(false);
            listener.onClickManager();
        });
    }

    private void setLayoutVisible(boolean visible) {
        if (getBinding() == null)
            return;
        // Exactly one of the two rows is visible at a time; the other is GONE rather than
        // INVISIBLE, so it takes no space.
        getBinding().layoutOne.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBinding().layoutTwo.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }


    public interface IMultiToolbarListener {
        void onClickCancel();

        void onClickSelect();

        void onClickManager();

    }
}

package com.welraria.g2u.widgets.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.welraria.g2u.R;

/**
 * Pull-to-refresh layout that can be switched off and can watch a nested scrolling view.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private View mTarget;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.colorTheme);
    }

    public void setRefreshable(boolean refreshable) {
        setEnabled(refreshable);
    }

    /**
     * Pull-down starts only when target is scrolled to its top.
     */
    public void setScrollTarget(View target) {
        mTarget = target;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mTarget != null) {
            return mTarget.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}

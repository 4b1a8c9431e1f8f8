package com.alnorio.widget.swiperefresh.loadmore;

import android.view.View;

/**
 * The footer row that shows where loading more stands.
 */
public interface LoadMoreFooter {

    enum State {
        /** more pages to come: reaching the footer loads the next */
        LOADING,
        /** the last page is in */
        THE_END,
        /** the last load failed: tapping the footer tries again */
        ERROR,
        /** no footer shown */
        GONE
    }

    void setState(State state);

    State getState();

    View getView();
}

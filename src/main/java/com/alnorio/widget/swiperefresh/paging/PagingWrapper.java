package com.alnorio.widget.swiperefresh.paging;

/**
 * The page a list asks for next.
 */
public interface PagingWrapper {

    int getPage();

    int getStartPage();

    int getPageSize();

    /**
     * Moves to the next page.
     */
    void pageDown();

    /**
     * Back to the start page.
     */
    void resetPage();
}

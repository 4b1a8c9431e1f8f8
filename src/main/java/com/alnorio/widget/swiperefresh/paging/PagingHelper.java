package com.alnorio.widget.swiperefresh.paging;

/**
 * Counts pages from startPage, pageSize items a page.
 */
public class PagingHelper implements PagingWrapper {

    private final int mStartPage;
    private final int mPageSize;
    private int mPage;

    public PagingHelper(int startPage, int pageSize) {
        mStartPage = startPage;
        mPageSize = pageSize;
        mPage = startPage;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public int getStartPage() {
        return mStartPage;
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    @Override
    public void pageDown() {
        mPage++;
    }

    @Override
    public void resetPage() {
        mPage = mStartPage;
    }

    /**
     * A page with fewer items than the page size is the last one.
     */
    public boolean isLastPage(int itemCount) {
        return itemCount < mPageSize;
    }
}

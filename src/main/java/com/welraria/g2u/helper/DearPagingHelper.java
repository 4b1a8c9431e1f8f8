/*
 * Builds a PagingHelper with arguments 1 and 20, then resets its page.
 */
package com.welraria.g2u.helper;

import com.alnorio.widget.swiperefresh.paging.PagingHelper;

public class DearPagingHelper extends PagingHelper {
    public DearPagingHelper() {
        super(1, 20);
        resetPage();
    }
}

/*
 * Holds list paging values (current, previous and next page, page and row counts, total pages and
 * a last-page flag) and exposes them through getters only.
 */
package com.welraria.g2u.model;

import java.io.Serializable;

/**
 * 列表分页
 */
public class StateBean implements Serializable {

    /**
     * The class declares no setter or constructor that assigns these fields.
     */
    private int cur_page;
    private int pre_page;
    private int next_page;
    private int page_count;
    private int row_count;
    private int total_page;
    private boolean is_last;

    public int getCur_page() {
        return cur_page;
    }

    public int getPre_page() {
        return pre_page;
    }

    public int getNext_page() {
        return next_page;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public boolean isIs_last() {
        return is_last;
    }

    public int getRow_count() {
        return row_count;
    }
}

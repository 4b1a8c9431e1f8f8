/*
 * Contract for a page counter that can be reset to a start page, read, and advanced.
 */
package com.welraria.g2u.widgets.loading;

public interface IPagingRefresh {

    void resetPage();

    int getStartPage();

    int getPage();

    void addPage();

}

package com.welraria.g2u.support.decoration;

/**
 * The app's name for the swipe-refresh library's vertical spacing decoration.
 */
public class VerticalSpacingItemDecoration extends com.alnorio.swiperefresh.recyclerview.decoration.VerticalSpacingItemDecoration {

    public VerticalSpacingItemDecoration(int verticalSpacing) {
        super(verticalSpacing);
    }
}

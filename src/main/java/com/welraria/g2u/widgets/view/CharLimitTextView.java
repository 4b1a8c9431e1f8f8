/*
 * Adds nothing to AppCompatTextView: each constructor passes its arguments to the matching
 * superclass constructor, so it behaves as a plain AppCompatTextView.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CharLimitTextView extends AppCompatTextView {

    public CharLimitTextView(Context context) {
        super(context);
    }

    public CharLimitTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CharLimitTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

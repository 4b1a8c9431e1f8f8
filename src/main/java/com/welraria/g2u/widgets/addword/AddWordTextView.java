/*
 * Passes each constructor straight to AppCompatTextView and adds no behaviour of its own.
 */
package com.welraria.g2u.widgets.addword;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text a user adds on a card.
 */
public class AddWordTextView extends AppCompatTextView {

    public AddWordTextView(Context context) {
        super(context);
    }

    public AddWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

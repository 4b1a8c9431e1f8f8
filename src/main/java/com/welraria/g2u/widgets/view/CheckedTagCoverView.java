/*
 * Defines a plain View that, when built through its one-, two- or three-argument constructors,
 * prepares an anti-aliased stroke paint in one of the app's color resources.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.welraria.g2u.R;

public class CheckedTagCoverView extends View {

    //画笔
    private Paint mPaint;

    public CheckedTagCoverView(Context context) {
        this(context, null);
    }

    public CheckedTagCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedTagCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setUp runs only along this constructor chain, which the one- and two-argument
        // constructors also reach.
        setUp(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CheckedTagCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setUp(Context context) {

        mPaint = new Paint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.color9FDCDB));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(0.8f);
        // With the STROKE style, shapes drawn with this paint get only an outline, 0.8 px wide.
        mPaint.setStyle(Paint.Style.STROKE);
    }

}

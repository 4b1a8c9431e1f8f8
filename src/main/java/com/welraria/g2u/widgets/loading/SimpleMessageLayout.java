/*
 * Full-size message screen that inflates a layout holding one text view. The createMatch factory
 * makes it white and full size, with the given text and a click listener on the whole layout.
 */
package com.welraria.g2u.widgets.loading;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

/**
 * 类描述：简单消息提示View
 */

public class SimpleMessageLayout extends RelativeLayout {

  private TextView mMessageView;

  public SimpleMessageLayout(Context context) {
    this(context, null);
  }

  public SimpleMessageLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleMessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    View.inflate(getContext(), R.layout.layout_simple_message, this);
    mMessageView = (TextView) findViewById(R.id.tv_simple_message);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return false;
  }

  public void setMessageText(CharSequence message) {
    mMessageView.setText(message);
  }

  public static View createMatch(Context context, CharSequence message,
      View.OnClickListener listener) {
    SimpleMessageLayout messageLayout = new SimpleMessageLayout(context);
    messageLayout.setBackgroundColor(Color.WHITE);
    messageLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    messageLayout.setMessageText(message);
    // The listener covers the entire layout, so a tap anywhere that no child consumes triggers it.
    messageLayout.setOnClickListener(listener);
    return messageLayout;
  }
}

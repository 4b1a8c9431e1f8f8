/*
 * Inflates the network error layout into a RelativeLayout and offers two factories. One returns
 * the error view at wrap-content size; the other wraps it, centred, inside a full-size touch
 * layout with a solid background.
 */
package com.welraria.g2u.widgets.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.TouchRelativeLayout;

public class NetworkErrorLayout extends RelativeLayout {

  public NetworkErrorLayout(Context context) {
    this(context, null);
  }

  public NetworkErrorLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NetworkErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Inflating with this as the root attaches the layout's views as children of this view.
    View.inflate(getContext(), R.layout.layout_error_network, this);
  }

  public static NetworkErrorLayout create(Context context) {
    NetworkErrorLayout layout = new NetworkErrorLayout(context);
    layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return layout;
  }

  /**
   * Returns the outer container, not the error view, so a caller that adds it gets a full-size
   * area with the error content centred.
   */
  public static RelativeLayout createMatch(Context context) {
    final NetworkErrorLayout errorView = create(context);
    final RelativeLayout rootLayout = new TouchRelativeLayout(context);
    rootLayout.setBackgroundResource(R.color.colorF7);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    errorParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    // Replaces the plain params set by create with RelativeLayout params so that the centring rule
    // takes effect in the parent.
    errorView.setLayoutParams(errorParams);
    rootLayout.setLayoutParams(params);
    rootLayout.addView(errorView);
    return rootLayout;
  }
}

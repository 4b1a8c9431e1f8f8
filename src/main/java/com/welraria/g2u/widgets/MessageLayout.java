/*
 * Builds a message view from layout_message_g2u, made of an image, a title and an optional message
 * line, with static factories for callers. create picks a fail or success icon from a boolean or
 * takes a drawable id directly, and it sets the title only when the title is non-empty.
 * createMatch centres that view inside a full-size TouchRelativeLayout with a background color, so
 * it can fill a screen area.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.TouchRelativeLayout;

public class MessageLayout extends RelativeLayout {

    private ImageView image_iv;
    private TextView title_tv;
    private TextView message_tv;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this view and caches the three child views that the setters use.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(getContext(), R.layout.layout_message_g2u, this);
        image_iv = (ImageView) findViewById(R.id.image_iv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        message_tv = (TextView) findViewById(R.id.message_tv);
    }

    public void setImageResource(@DrawableRes int resId) {
        // Ids of zero or less are ignored, which leaves the image's current background in place;
        // the drawable is applied as a background, not as the image source.
        if (resId > 0) {
            image_iv.setBackgroundResource(resId);
        }
    }

    public void setTitleText(CharSequence text) {
        title_tv.setText(text);
    }

    public void setMessageText(CharSequence text) {
        // Empty or null text hides the line with GONE so it takes no space; non-empty text shows
        // the line again.
        if (!TextUtils.isEmpty(text)) {
            message_tv.setVisibility(VISIBLE);
            message_tv.setText(text);
        } else {
            message_tv.setVisibility(GONE);
        }
    }

    public static MessageLayout create(Context context, boolean error, CharSequence title, CharSequence message) {
        return create(context, error ? R.drawable.icon_75_popup_fail : R.drawable.icon_75_popup_success, title, message);
    }

    public static MessageLayout create(Context context, @DrawableRes int resId, CharSequence title, CharSequence message) {
        MessageLayout messageLayout = new MessageLayout(context);
        // WRAP_CONTENT on both axes, so the view sizes to its contents when it is added without
        // other params.
        messageLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageLayout.setImageResource(resId);
        // An empty or null title leaves the title view's text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            messageLayout.setTitleText(title);
        }
        messageLayout.setMessageText(message);
        return messageLayout;
    }

    /**
     * Same as createMatch, with the fail icon.
     */
    public static RelativeLayout createErrorMatch(Context context, CharSequence title, CharSequence message) {
        return createMatch(context, R.drawable.icon_75_popup_fail, title, message);
    }

    public static RelativeLayout createMatch(Context context, @DrawableRes int resId, CharSequence title, CharSequence message) {
        MessageLayout messageLayout = create(context, resId, title, message);
        RelativeLayout container = new TouchRelativeLayout(context);
        container.setBackgroundResource(R.color.colorF7);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These params replace the wrap-content ones set by create, because CENTER_IN_PARENT needs
        // RelativeLayout.LayoutParams.
        messageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        messageLayout.setLayoutParams(messageParams);
        container.setLayoutParams(containerParams);
        container.addView(messageLayout);
        return container;
    }
}

/*
 * Declares, as abstract instance methods, the setters that data binding calls for custom and
 * android attributes. Because they are not static, the framework reaches an implementation through
 * the DataBindingComponent getter, which AppBindingComponent fills with AppBindingAdapter.
 */
package com.welraria.g2u.ui.base;

import android.databinding.BindingAdapter;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseBindingAdapter {

    /**
     * android:text has two overloads, and the one used depends on whether the view is a TextView
     * or a CheckBox.
     */
    @BindingAdapter("android:text")
    public abstract void setText(TextView view, String text);

    @BindingAdapter("android:textColor")
    public abstract void setTextColor(TextView view, int color);

    @BindingAdapter("android:checked")
    public abstract void setChecked(CheckBox checkBox, boolean checked);

    @BindingAdapter("android:text")
    public abstract void setText(CheckBox view, String text);

    @BindingAdapter("android:drawableStart")
    public abstract void setDrawableStart(TextView view, @DrawableRes int drawable);

    @BindingAdapter("app:src_url")
    public abstract void setImageUrl(ImageView view, String url);

    /**
     * The sign is limited to 0–3; implementations map it to a corner badge type.
     */
    @BindingAdapter("app:corner_sign")
    public abstract void setCornerSign(ImageView imageView, @IntRange(from = 0, to = 3) int sign);
}

/*
 * Supplies the concrete setters behind the data binding attributes declared in BaseBindingAdapter.
 * Most forward straight to the widget. An image URL is handed to G.load, and an integer corner
 * sign is turned into a "new" or "hot" badge image.
 */
package com.welraria.g2u.ui.base;

import android.content.Context;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.enums.CornerType;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.utils.G;

public class AppBindingAdapter extends BaseBindingAdapter {

    @Override
    public void setText(TextView view, String text) {
        // Delegates to the data binding library's own text setter, which compares the new text
        // with the current text before setting it.
        TextViewBindingAdapter.setText(view, text);
    }

    @Override
    public void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    @Override
    public void setChecked(CheckBox checkBox, boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void setText(CheckBox view, String text) {
        view.setText(text);
    }

    @Override
    public void setDrawableStart(TextView view, int drawable) {
        Drawable d = ResourcesHelper.getDrawable(drawable);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // intrinsic size. Only the left slot is filled and the other three are cleared.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        view.setCompoundDrawables(d, null, null, null);
    }

    @Override
    public void setImageUrl(ImageView view, String url) {
        G.load(url, view);
    }

    @Override
    public void setCornerSign(ImageView imageView, @IntRange(from = 0, to = 3) int sign) {
        // The image is cleared first so a recycled view does not keep a previous badge. For any
        // type other than New or Hot the view stays empty.
        imageView.setImageDrawable(null);
        Context context = imageView.getContext();

        // The 0–3 sign is turned into a CornerType, and only New and Hot map to an image.
        switch (CornerType.from(sign)) {
            case New:
                // Each call decodes the resource into a new bitmap and wraps it with the context's
                // resources.
                imageView.setImageDrawable(new BitmapDrawable(context.getResources(),
                        BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.icon_new)));
                break;
            case Hot:
                imageView.setImageDrawable(new BitmapDrawable(context.getResources(),
                        BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.icon_hot)));
                break;
        }
    }

}

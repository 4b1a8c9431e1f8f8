/*
 * Shows a titled page holding one remote image. toActivity packs the title, the image URL and the
 * intended image size into intent extras. onAfterViews reads them back, sizes the image view, then
 * loads the image into it.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutRedirectImagePageBinding;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.G;

public class RedirectImageActivity extends DataBindingActivity<LayoutRedirectImagePageBinding> {

    public static void toActivity(Context context, String title, String imageUrl, int width, int height) {
        Intent intent = new Intent(context, RedirectImageActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("title", title);
        intent.putExtra("image", imageUrl);
        intent.putExtra("image_width", width);
        intent.putExtra("image_height", height);
        context.startActivity(intent);
    }

    @Override
    protected void onAfterViews() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String imageUrl = intent.getStringExtra("image");
        // Missing size extras default to 0, which skips resizing and keeps the layout's own size.
        int imageViewWidth = intent.getIntExtra("image_width", 0);
        int imageViewHeight = intent.getIntExtra("image_height", 0);
        setToolbarTitle(title);
        if (imageViewWidth > 0 && imageViewHeight > 0) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The view spans the screen width, and ImageHelper computes its height from the screen
            // width and the image's width and height. A result of 0 or less falls back to
            // WRAP_CONTENT.
            int windowHeight = ImageHelper.calculateAdaptiveImageViewHeight(
                    screenWidth, imageViewWidth, imageViewHeight);
            getBinding().ivRedirectImage.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, windowHeight <= 0? ViewGroup.LayoutParams.WRAP_CONTENT : windowHeight));
        }
        G.loadDear(imageUrl, getBinding().ivRedirectImage);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_redirect_image_page;
    }
}

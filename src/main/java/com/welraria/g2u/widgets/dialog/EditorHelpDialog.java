package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogEditorHelpBinding;
import com.welraria.g2u.jni.BitmapBlur;
import com.welraria.g2u.ui.adapter.pager.PageViewAdapter;
import com.welraria.g2u.widgets.navigator.ScaleCircleNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Full-screen help dialog that pages through up to seven drawable images with a circle indicator,
 * optionally over a blurred copy of a supplied bitmap. The Builder sets layout, size and
 * background in create(); apply() then fills the pager with drawables looked up by name and ties
 * the indicator to it.
 */
public class EditorHelpDialog extends G2UDataBindingDialog<DialogEditorHelpBinding, EditorHelpDialog> {

    /**
     * Upper bound for the help_image_N lookup; N runs from 1 to this value inclusive.
     */
    private final int COUNT_HELP_IMAGE = 7;

    protected EditorHelpDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
    }

    @Override
    protected void apply() {
        super.apply();

        bindViewPager();
    }

    private void bindViewPager() {
        // The indicator's circle count is read from this adapter, so it follows the number of
        // images actually found rather than the constant.
        PageViewAdapter pageViewAdapter = new PageViewAdapter(initHelpImageViews());
        mBinding.vpHelp.setAdapter(pageViewAdapter);

        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(getContext());
        circleNavigator.setCircleCount(pageViewAdapter.getCount());
        circleNavigator.setNormalCircleColor(getContext().getResources().getColor(R.color.black_translucent));
        circleNavigator.setSelectedCircleColor(getContext().getResources().getColor(R.color.colorTheme));
        mBinding.indicatorHelp.setNavigator(circleNavigator);

        // Binding makes page swipes move the selected circle; it runs after both the adapter and
        // the navigator are in place.
        ViewPagerHelper.bind(mBinding.indicatorHelp, mBinding.vpHelp);
    }

    private List<View> initHelpImageViews() {
        List<View> views = new ArrayList<>();

        for (int i = 1; i <= COUNT_HELP_IMAGE; i++) {
            String imageName = "help_image_" + i;
            // getIdentifier returns 0 when no drawable has that name, so missing images are
            // skipped instead of failing; with only help_image_1 to help_image_5 present, the
            // pager gets five pages.
            int resId = getContext().getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
            if (resId > 0) {
                views.add(newImageView(resId));
            }
        }

        return views;
    }

    private View newImageView(@DrawableRes int resId) {
        // Each image sits in its own match-parent container and is center-cropped to fill the
        // page.
        RelativeLayout container = new RelativeLayout(getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(resId);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        container.addView(imageView);

        return container;
    }

    public static class Builder extends G2UAlertDialog.Builder<EditorHelpDialog, Builder> {

        /**
         * Optional source for the blurred background; when null, no blur is started.
         */
        private Bitmap background;

        /**
         * Captured by the setView override so the blur callback has a view to put the background
         * on.
         */
        private View rootView;

        public Builder(Context context) {
            super(context);
        }

        public Builder setBackground(Bitmap bitmap) {
            this.background = bitmap;

            return this;
        }

        @Override
        public EditorHelpDialog create() {
            // Setup is done in create() rather than in the constructor, so it overrides matching
            // settings made earlier on this builder; the id array holds only
            // R.id.tv_alert_negative, with zeros elsewhere.
            setView(R.layout.dialog_editor_help, new int[]{0, R.id.tv_alert_negative, 0, 0});

            override(1.0f, 1.0f);

            doNotButtonText();

            setBackgroundDimEnabled(false);

            if (background != null) {
                // The blur completes asynchronously and can land after the dialog is already
                // visible; the callback reads rootView at that moment, so it depends on setView
                // having stored it.
                BitmapBlur.blurAsync(getContext(), background, 0.3f, 0.3f
                        , bitmap -> rootView.setBackground(new BitmapDrawable(bitmap)));
            }

            return super.create();
        }

        @NonNull
        @Override
        protected G2UAlertDialog createDialog(Context context) {
            // Declared to return G2UAlertDialog, though the instance created is an
            // EditorHelpDialog.
            return new EditorHelpDialog(context, this);
        }

        @Override
        public Builder setView(View rootView, @IdRes int... ids) {
            // Stores the root view before delegating, so create() can later give it the blurred
            // background.
            this.rootView = rootView;

            return super.setView(rootView, ids);
        }
    }
}

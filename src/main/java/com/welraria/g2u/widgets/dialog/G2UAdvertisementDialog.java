package com.welraria.g2u.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welraria.g2u.R;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.TextUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Shows an advertisement image, animated when the file is a GIF, in a dialog with a close control.
 * The Builder holds the content view, listeners, cancelable flag, file path and source size.
 * create() wires the clicks, picks a decoder from the file's first bytes and scales the root view
 * to 80% of screen width, keeping the image's aspect ratio. show() builds and displays it through
 * DialogHelper.
 */
public class G2UAdvertisementDialog extends Dialog {

    public interface Callback<T> {
        void onCallback(DialogInterface dialog, T which);
    }

    protected G2UAdvertisementDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog_NoTitle_Enabled);
    }

    public static class Builder {

        /**
         * Receives which = 1 when the image is tapped; the dialog stays open.
         */
        private DialogInterface.OnClickListener mAdvertisementClickListener;
        /**
         * Receives which = 0, after the close control has already cancelled the dialog.
         */
        private DialogInterface.OnClickListener mCloseClickListener;

        private Context mContext;
        private View mRootView;
        private boolean mCancelable = true;

        /**
         * Read in create(); if TextUtil.isValidate rejects it, no image is loaded.
         */
        private String mPhotoFilePath;
        /**
         * Source width and height; only their ratio is used, and both must be positive for any
         * resizing to happen.
         */
        private float mPhotoWidth;
        private float mPhotoHeight;

        private GifImageView advertisement_giv;
        private ImageView close_btn_iv;

        public Builder(Context context) {
            this.mContext = context;

            // Inflating here means the two image views exist even if setView is never called.
            initDefaultLayout();
        }

        private void initDefaultLayout() {
            setView(LayoutInflater.from(mContext).inflate(R.layout.dialog_g2u_advertisement, null));
        }

        /**
         * A replacement view must contain advertisement_giv and close_btn_iv, because create()
         * attaches click listeners to both.
         */
        public Builder setView(View rootView) {
            this.mRootView = rootView;

            advertisement_giv = (GifImageView) mRootView.findViewById(R.id.advertisement_giv);
            close_btn_iv = (ImageView) mRootView.findViewById(R.id.close_btn_iv);

            return this;
        }

        public Builder setAdvertisementClickListener(DialogInterface.OnClickListener listener) {
            this.mAdvertisementClickListener = listener;

            return this;
        }

        public Builder setCloseClickListener(DialogInterface.OnClickListener listener) {
            this.mCloseClickListener = listener;

            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;

            return this;
        }

        public Builder setPhotoFilePath(String photoFilePath) {
            this.mPhotoFilePath = photoFilePath;

            return this;
        }

        public Builder override(float photoWidth, float photoHeight) {
            this.mPhotoWidth = photoWidth;
            this.mPhotoHeight = photoHeight;

            return this;
        }

        public G2UAdvertisementDialog create() {
            final G2UAdvertisementDialog dialog = new G2UAdvertisementDialog(mContext);

            // A view that already has a parent is not set as content, because adding it to a
            // second parent would throw; the dialog then has no content view.
            if (mRootView != null && mRootView.getParent() == null) {
                dialog.setContentView(mRootView);
            }

            dialog.setCancelable(mCancelable);

            advertisement_giv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdvertisementClickListener != null) {
                        mAdvertisementClickListener.onClick(dialog, 1);
                    }
                }
            });

            close_btn_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel runs before the close listener, so the listener always sees an
                    // already-cancelled dialog.
                    dialog.cancel();

                    if (mCloseClickListener != null) {
                        mCloseClickListener.onClick(dialog, 0);
                    }
                }
            });

            if (TextUtil.isValidate(mPhotoFilePath)) {
                // 加载广告
                byte[] bytes = FileUtil.File2byte(mPhotoFilePath);
                if (bytes != null && bytes.length >= 3) {
                    // Files starting with the three-byte GIF signature go to GifDrawable so they
                    // animate; anything else, including unreadable files or ones shorter than
                    // three bytes, is loaded by Glide.
                    byte byte0 = bytes[0];
                    byte byte1 = bytes[1];
                    byte byte2 = bytes[2];

                    // gif header
                    if (byte0 == 0x47 && byte1 == 0x49 && byte2 == 0x46) {
                        // A failed GIF decode is only logged, and the image view is left without a
                        // picture.
                        try {
                            GifDrawable drawable = new GifDrawable(mPhotoFilePath);
                            advertisement_giv.setImageDrawable(drawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Glide.with(getContext()).load(mPhotoFilePath).into(advertisement_giv);
                    }
                } else {
                    Glide.with(getContext()).load(mPhotoFilePath).into(advertisement_giv);
                }
            }

            // Skipped unless both sizes are positive, which also keeps the division below from
            // using a zero width.
            if (mPhotoWidth > 0 && mPhotoHeight > 0) {
                float dialogWidth = DensityUtil.getMetricsWidth(getContext()) * 0.8f;
                int padding = DensityUtil.dip2px(15);

                // Height is scaled first, while mPhotoWidth still holds the source width. Example:
                // with a 1080 px screen, 45 px padding and a 600 x 300 source, dialogWidth is 864,
                // height becomes 300 * 774 / 600 = 387, width 774, and the root is 864 x 477.
                mPhotoHeight = mPhotoHeight * (dialogWidth - padding * 2) / mPhotoWidth;
                mPhotoWidth = dialogWidth - padding * 2;

                // Relies on the root view having layout params, which setContentView above
                // supplied when it added the view.
                mRootView.getLayoutParams().width = (int) mPhotoWidth + padding * 2;
                mRootView.getLayoutParams().height = (int) mPhotoHeight + padding * 2;
            }

            return dialog;
        }

        public G2UAdvertisementDialog show() {
            G2UAdvertisementDialog dialog = create();
            // DialogHelper.show does nothing unless the context resolves to a running Activity, so
            // the dialog can be returned without ever having appeared.
            DialogHelper.show(dialog);
            return dialog;
        }

        public Context getContext() {
            return mContext;
        }
    }
}

/*
 * Shows a bottom sheet that gets a background picture either from the gallery (one image) or by
 * taking a photo. Builder.setView looks up the album and photo TextViews in the root view. create
 * supplies a fixed layout, and createDialog builds the dialog from those views and the listener.
 * apply wires the click handlers after the superclass apply. Results reach IChoicePicListener:
 * onChoiceAlbum receives the picked image bean, and onTakePhoto fires only once camera permission
 * is granted, leaving the capture itself to the caller. The builder's context must be an Activity,
 * because createDialog casts it.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogBottomChoicePicBinding;
import com.welraria.g2u.ui.activity.MediaSelectorActivity;
import com.welraria.g2u.utils.CameraPermissionUtil;
import com.welraria.g2u.utils.G2UT;

public class BottomChoiceBgPicDialog extends G2UDataBindingDialog<DialogBottomChoicePicBinding, BottomChoiceBgPicDialog> {

    private Activity mActivity;
    private TextView tvAlbum;
    private TextView tvPhoto;

    public interface IChoicePicListener {
        void onChoiceAlbum(ImageCropBean item);

        void onTakePhoto();
    }

    IChoicePicListener choicePicListener;

    /**
     * tvAlbum and tvPhoto come from Builder.setView, so that must run before construction; create
     * calls it first.
     */
    protected BottomChoiceBgPicDialog(@NonNull Activity context, BottomChoiceBgPicDialog.Builder builder) {
        super(context, builder);
        mActivity = context;
        tvAlbum = builder.tvAlbum;
        tvPhoto = builder.tvPhoto;
        choicePicListener = builder.listener;
    }

    @Override
    protected void apply() {
        // Superclass setup runs first, then the click handlers are attached.
        super.apply();
        onAfterViews();
    }

    private void onAfterViews() {
        tvAlbum.setOnClickListener(v -> {
            // Opens the picker for a single image with images only and no camera entry; the
            // subscriber gets the result later, after this dialog is already dismissed.
            MediaSelectorActivity.get(mActivity).radio().image().hideCamera().subscribe(new RxBusResultSubscriber<BaseResultEvent>() {
                @Override
                protected void onEvent(BaseResultEvent baseResultEvent) throws Exception {

                    // Events of any other type are ignored, so the listener is called only for a
                    // single-image result.
                    if (baseResultEvent instanceof ImageRadioResultEvent) {
                        ImageRadioResultEvent imageRadioResultEvent = (ImageRadioResultEvent) baseResultEvent;
                        ImageCropBean cropBean = imageRadioResultEvent.getResult();

                        if (choicePicListener != null) {
                            choicePicListener.onChoiceAlbum(cropBean);
                        }
                    }
                }
            }).openGallery();

            // Dismissed right away, without waiting for the gallery result, which still reaches
            // the subscriber.
            dismiss();
        });

        tvPhoto.setOnClickListener(v -> {
            // The permission result arrives through the lambda; on denial an error toast is shown
            // and the listener is not called.
            CameraPermissionUtil.checkCameraPermission(mActivity, authorized -> {

                if (authorized) {

                    if (choicePicListener != null) {
                        choicePicListener.onTakePhoto();
                    }
                } else {
                    G2UT.showToastError(mActivity, R.string.camera_permission_not_granted);
                }
            });

            // The dialog closes without waiting for the permission answer.
            dismiss();
        });
    }

    public static class Builder extends G2UAlertDialog.Builder<BottomChoiceBgPicDialog, BottomChoiceBgPicDialog.Builder> {
        private View mRoot;
        TextView tvAlbum;
        TextView tvPhoto;

        IChoicePicListener listener;

        public Builder(Context context) {
            super(context);
            // This bottom sheet dims the window behind it.
            setBackgroundDimEnabled(true);
        }

        public Builder setChoicePicListener(IChoicePicListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public Builder setView(View root, int... buttonIds) {
            mRoot = root;
            // Both views must exist in the root layout; they are captured here so the dialog
            // constructor can read them.
            tvAlbum = (TextView) mRoot.findViewById(R.id.tv_album);
            tvPhoto = (TextView) mRoot.findViewById(R.id.tv_photo);
            return super.setView(root, buttonIds);
        }

        @Override
        public BottomChoiceBgPicDialog create() {
            // Only a negative button id is given; the album and photo actions are wired in
            // onAfterViews instead.
            setView(R.layout.dialog_bottom_choice_pic, 0, R.id.tv_alert_negative, 0, 0);
            override(DISPLAY_SIZE, 0);
            return super.create();
        }

        @NonNull
        @Override
        protected BottomChoiceBgPicDialog createDialog(Context context) {
            // The cast requires an Activity context; the dialog is then anchored to the bottom.
            BottomChoiceBgPicDialog dialog = new BottomChoiceBgPicDialog((Activity) context, this);
            dialog.setGravityBottom();
            return dialog;
        }

        @Override
        public BottomChoiceBgPicDialog show() {
            return super.show();
        }
    }

}

/*
 * Shows one image URL in a dialog placed at a point given to the builder, and lets the user save
 * that image. The Builder collects the URL and the point. Its create() builds the dialog, runs
 * apply() to set the layout and attach listeners, then positions the dialog. A drag-out exit or a
 * tap on or outside the photo dismisses the dialog. A long press opens a bottom popup whose first
 * item downloads the image, renames it to .jpg if it is not recognised as an image, and registers
 * it with the media scanner. The scanner is kept in a field so that dismiss() can release it.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.View;

import cn.finalteam.rxgalleryfinal.utils.MediaScanner;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogPhotoViewBinding;
import com.welraria.g2u.helper.DownLoadFileHelper;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.T;
import com.welraria.g2u.widgets.popup.BottomPopupWindow;
import com.welraria.g2u.widgets.view.DragPhotoView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okserver.download.DownloadInfo;

import java.util.Objects;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewDialog extends G2UDataBindingDialog<DialogPhotoViewBinding, PhotoViewDialog> {

    private static final String TAG = "PhotoViewDialog";
    /**
     * Created lazily on the first finished download and reused for later saves while the dialog is
     * open.
     */
    MediaScanner mMediaScanner;

    public static class Builder extends G2UAlertDialog.Builder<PhotoViewDialog, PhotoViewDialog.Builder> {

        private Point point;
        private String url;

        public Builder(Context context) {
            super(context);
        }

        public PhotoViewDialog.Builder setPhotoViewResource(String url) {
            this.url = url;
            return this;
        }

        public PhotoViewDialog.Builder setPoint(Point point) {
            this.point = point;
            return this;
        }

        @Override
        public PhotoViewDialog create() {
            PhotoViewDialog dialog = new PhotoViewDialog(getContext(), this);
            dialog.apply();
            dialog.setGravityCenter(point.x, point.y);
            return dialog;
        }

    }

    private String url;

    protected PhotoViewDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
        this.url = builder.url;
    }

    @Override
    protected void apply() {
        // The content view is set first, then the base apply runs, and onAfterViews runs last
        // because it reads pvPhotoView through getBinding().
        setContentView(R.layout.dialog_photo_view);
        super.apply();
        onAfterViews();
    }

    private void onAfterViews() {
        DragPhotoView pvPhotoView = getBinding().pvPhotoView;
        G.loadDear(url, pvPhotoView);
        // The exit, tap and outside-tap paths all end in the overridden dismiss(), so each of them
        // releases the scanner.
        pvPhotoView.setOnExitListener((sourceView, translateX, translateY, modifier, settleDuration) -> {
            LogUtil.d(TAG);
            dismiss();
        });
        pvPhotoView.setOnLongClickListener(v -> {
            BottomPopupWindow popupWindow = new BottomPopupWindow(getContext());
            popupWindow.setOnItemClickListener((parent, position) -> {
                // Only the first popup item starts a download. Every item, including that one,
                // dismisses the popup afterwards.
                if (position == 0) {
                    DownLoadFileHelper.bind(getContext()).download(url, PathHelper.getHeadImgPath(), new DownLoadFileHelper.DownloadFileListener() {
                        @Override
                        public void onCache(DownloadInfo downloadInfo) {
                            // A cached download shows the save-exists message and stops there,
                            // with no rename or scan.
                            super.onCache(downloadInfo);
                            G2UT.showToastError(getContext(), ResourcesHelper.getString(R.string.text_save_exist));
                        }

                        @Override
                        public void onError(DownloadInfo downloadInfo) {
                            super.onError(downloadInfo);
                            G2UT.showToastError(getContext(), ResourcesHelper.getString(R.string.text_save_failure));
                        }

                        @Override
                        public void onFinish(DownloadInfo downloadInfo) {
                            super.onFinish(downloadInfo);
                            String srcPath = downloadInfo.getTargetPath();
                            // checkHeadImg may return a renamed path. The record's target path is
                            // updated only when the path changed, and the scan and the toast both
                            // use the final path.
                            String _filePath = checkHeadImg(srcPath);
                            if (!Objects.equals(_filePath, srcPath)) {
                                downloadInfo.setTargetPath(_filePath);
                            }
                            if (mMediaScanner == null) {
                                mMediaScanner = new MediaScanner(getContext());
                            }
                            // The file is scanned as image/jpeg, which matches the .jpg rename
                            // applied to non-image files.
                            mMediaScanner.scanFile(_filePath, "image/jpeg", null);
                            T.showToastCommon(getContext(), _filePath);
                        }
                    });
                }
                parent.dismiss();
            });
            VdsAgent.showAsDropDown(popupWindow, pvPhotoView);
            // Returning true marks the long press as handled.
            return true;
        });
        pvPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                LogUtil.d(TAG);
                dismiss();
            }

            public void onOutsidePhotoTap() {
                LogUtil.d(TAG);
                dismiss();
            }
        });
    }

    /**
     * Returns the path unchanged when ImageHelper accepts it as an image. Otherwise it returns the
     * path that ImageHelper.renameTo produces with the .jpg suffix.
     */
    final String checkHeadImg(String filePath) {
        if (!ImageHelper.isImage(filePath)) {
            return ImageHelper.renameTo(filePath, ".jpg");
        }
        return filePath;
    }

    @Override
    public void dismiss() {
        // The scanner stays null if no download finished, so a dismiss without a save skips the
        // unscan.
        super.dismiss();
        if (mMediaScanner != null) {
            mMediaScanner.unScanFile();
        }
    }
}

/*
 * Square preview popup that downloads a sticker file from a URL each time it is shown as a
 * drop-down, then displays it. setFileUrl must be called before showing, since the URL picks both
 * the download source and the local file. Dismissing pauses the latest download.
 */
package com.welraria.g2u.widgets.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.PopupStickerPreviewBinding;
import com.welraria.g2u.manager.ResourcesManager;
import com.welraria.g2u.request.DownloadRequest;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.utils.G;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;

public class StickerPreviewPopupWindow extends DataBindingPopupWindow<PopupStickerPreviewBinding, StickerPreviewPopupWindow> {

    private BaseDownloadTask mDownloadTask;
    private String mFileUrl;

    public StickerPreviewPopupWindow(Context context) {
        super(context, R.layout.popup_sticker_preview);
        onAfterViews(context);
    }

    protected void onAfterViews(Context context) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.size_sticker_preview_popup);
        // Width and height both use the same dimension resource, giving a square popup.
        override(size, size);
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // The old image is cleared first, so a previous sticker is not visible while the new file
        // loads.
        mBinding.ivStickerPreview.setImageDrawable(null);
        File file = ResourcesManager.getStickerFile(mFileUrl);
        // Only this three-argument drop-down show starts a download; each call replaces
        // mDownloadTask, so dismiss pauses only the most recent task.
        mDownloadTask = DownloadRequest.create(mFileUrl, file.getAbsolutePath(), null, new SilentSubscriber<File>() {
            @Override
            public void onNextResponse(File file) {
                G.glide(file.getAbsolutePath(), mBinding.ivStickerPreview,
                        builder -> builder.placeholder(new ColorDrawable(Color.TRANSPARENT))
                                .error(new ColorDrawable(Color.TRANSPARENT)));
            }
        });
        mDownloadTask.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mDownloadTask != null) {
            mDownloadTask.pause();
        }
    }
}

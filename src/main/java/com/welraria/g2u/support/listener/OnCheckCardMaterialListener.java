/*
 * Validates each media item a user checks in a picker before the picker accepts it. onCheckedMedia
 * first requires the file at the original path to exist. It then routes images to
 * checkedImageMaterial, and videos (matched by mime type or a ".mp4" suffix) to
 * checkedVideoMaterial. The boolean result tells the caller whether to accept the change, and each
 * rejection shown here also displays an error toast. The counters keep images and videos from
 * being mixed, and a qualifying video goes to the subclass's onCheckedVideo rather than being
 * accepted.
 */
package com.welraria.g2u.support.listener;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.utils.MediaType;

import com.welraria.g2u.R;
import com.welraria.g2u.interfaces.OnCheckedMediaListener;
import com.welraria.g2u.ui.adapter.entity.MediaEntity;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.MediaMetadataRetrieverUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public abstract class OnCheckCardMaterialListener implements OnCheckedMediaListener {

    private Context context;

    private int videoCount;

    private int imageCount;

    private final int maxVideoSize = 1;

    private final int maxImageSize = 5;

    /**
     * When false, images that are already selected no longer block checking a video.
     */
    private boolean isCheckedMultiVideo = true;

    public OnCheckCardMaterialListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onCheckedMedia(MediaEntity mediaEntity, boolean isChecked, List<MediaEntity> selectedMedias) {
        try {
            MediaBean mediaBean = mediaEntity.getMedia();
            File file = new File(mediaBean.getOriginalPath());
            if (!file.exists()) {
                // Thrown only to reach the catch below, which shows the missing-file toast and
                // rejects the item.
                throw new FileNotFoundException(String.format("%s文件不存在", mediaBean.getOriginalPath()));
            }

            if (MediaType.ofImage().contains(MediaType.fromValue(mediaBean.getMimeType()))) {
                return checkedImageMaterial(mediaBean, isChecked, selectedMedias);
            } else if(MediaType.ofCommonVideo().contains(MediaType.fromValue(mediaBean.getMimeType()))||mediaBean.getOriginalPath().endsWith(".mp4")){
                return checkedVideoMaterial(mediaBean, isChecked);
            }
        } catch (FileNotFoundException e) {
            G2UT.showToastError(context, R.string.toast_file_no_exists);
            return false;
        }

        // Items that are neither image nor video are accepted unchanged.
        return true;
    }

    /**
     * 检测图片素材
     */
    private boolean checkedImageMaterial(MediaBean mediaBean, boolean isChecked, List<MediaEntity> totalSelectedMedias) {
        // Any counted video rejects both checking and unchecking an image.
        if (videoCount > 0) {
            G2UT.showToastError(context, R.string.toast_not_multi_media);
            return false;
        }

        if (isChecked) {
            if (MediaType.GIF == MediaType.fromValue(mediaBean.getMimeType())) {
                G2UT.showToastError(context, R.string.toast_not_support_gif);
                return false;
            }

            // The limit uses the caller's full selection list, so with five items already selected
            // a sixth is refused.
            if (totalSelectedMedias.size() >= maxImageSize) {
                G2UT.showToastError(context, String.format(context.getString(R.string.toast_max_image), maxImageSize));
                return false;
            }

            imageCount += 1;
        } else {
            // Unchecking decrements the count with no lower bound.
            imageCount -= 1;
        }
        return true;
    }

    /**
     * 检测视频素材
     */
    private boolean checkedVideoMaterial(MediaBean mediaBean, boolean isChecked) throws FileNotFoundException {
        if (isCheckedMultiVideo && imageCount > 0) {
            G2UT.showToastError(context, R.string.toast_not_multi_media);
            return false;
        }

        if (isChecked) {
            if (videoCount >= maxVideoSize) {
                G2UT.showToastError(context,String.format(context.getString(R.string.toast_max_video), maxVideoSize));
                return false;
            }

            // When the bean reports zero or less, the duration is read from the file instead.
            long duration = mediaBean.getVideoDuration();
            if (duration <= 0) {
                duration = MediaMetadataRetrieverUtil.getDuration(mediaBean.getOriginalPath());
            }
            if (duration > 1000) {
                onCheckedVideo(mediaBean);
            } else {
                G2UT.showToastError(context, R.string.toast_video_change);
            }
            // A checked video is never accepted into the selection here. It is either forwarded to
            // onCheckedVideo or rejected with a toast, and both paths return false.
            return false;
        }
        return true;
    }

    public void setCheckedMultiVideo(boolean checkedMultiVideo) {
        isCheckedMultiVideo = checkedMultiVideo;
    }

    public abstract void onCheckedVideo(MediaBean mediaBean);
}

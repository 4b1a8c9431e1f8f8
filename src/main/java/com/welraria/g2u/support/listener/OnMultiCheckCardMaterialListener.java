/*
 * Validates image selections in a picker and keeps its own list of chosen images. onChecked
 * creates the list on first use and passes images to checkedImageMaterial. That method enforces
 * the GIF ban and the size limit, adds or removes the bean, and then reports the whole list
 * through onCheckedImages.
 */
package com.welraria.g2u.support.listener;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.OnCheckMediaListener;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.utils.MediaType;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.G2UT;

import java.util.ArrayList;
import java.util.List;

public abstract class OnMultiCheckCardMaterialListener implements OnCheckMediaListener {

    private Context context;

    private List<MediaBean> imageMedias;

    private int imageCount = 0;

    private int maxImageSize = 5;

    public final static int MAX_IMAGE_SIZE = 5;

    public OnMultiCheckCardMaterialListener(Context context, int maxImageSize) {
        this.context = context;
        // Zero falls back to MAX_IMAGE_SIZE, so passing 0 allows five images; any other value,
        // including a negative one, is used as given.
        this.maxImageSize = maxImageSize == 0 ? MAX_IMAGE_SIZE : maxImageSize;
    }

    @Override
    public boolean onChecked(MediaBean mediaBean, boolean isChecked) {
        if (null == imageMedias) {
            imageMedias = new ArrayList<>();
        }

        if (MediaType.ofImage().contains(MediaType.fromValue(mediaBean.getMimeType()))) {
            return checkedImageMaterial(mediaBean, isChecked, imageMedias);

        } else if (MediaType.ofCommonVideo().contains(MediaType.fromValue(mediaBean.getMimeType()))) {

        }
        // Anything other than an image is accepted without being tracked.
        return true;
    }

    @Override
    public boolean onFinish(MediaBean mediaBean) {
        return true;
    }

    private boolean checkedImageMaterial(MediaBean mediaBean, boolean isChecked, List<MediaBean> totalSelectedMedias) {
        if (isChecked) {
            if (MediaType.GIF == MediaType.fromValue(mediaBean.getMimeType())) {
                G2UT.showToastError(context, R.string.toast_not_support_gif);
                return false;
            }

            // With a limit of 3 and three images stored, checking a fourth shows the toast and
            // returns false.
            if (totalSelectedMedias.size() >= maxImageSize) {
                G2UT.showToastError(context, String.format(context.getString(R.string.toast_max_image), maxImageSize));
                return false;
            }

            imageCount += 1;
            totalSelectedMedias.add(mediaBean);
        } else {
            imageCount -= 1;
            totalSelectedMedias.remove(mediaBean);
        }

        // Passes the listener's own list rather than a new one, so later checks change the list
        // the subclass received.
        onCheckedImages(totalSelectedMedias);
        return true;
    }

    public abstract void onCheckedImages(List<MediaBean> mediaBeans);
}

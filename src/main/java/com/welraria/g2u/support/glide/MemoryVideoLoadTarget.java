/*
 * Receives a downloaded video file from Glide, copies it into the external cache under mFileName,
 * and hands that copy to a CardVideoView to prepare and play. The constructor registers this
 * object as the view's media-player callback. That way the player's onPrepared starts playback,
 * and onInfo hides the cover view once the first frame renders.
 */
package com.welraria.g2u.support.glide;

import android.media.MediaPlayer;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.videoview.CardVideoView;

import java.io.File;

public class MemoryVideoLoadTarget extends ViewTarget<CardVideoView,File> implements CardVideoView.MediaPlayerCallback {

    public static final String TAG = "MemoryVideoLoadTarget";

    private View mCoverView;
    private String mFileName;

    public MemoryVideoLoadTarget(CardVideoView view , View coverView , String fileName) {
        super(view);
        mFileName = fileName;
        mCoverView = coverView;
        view.setMediaPlayerCallback(this);
    }

    @Override
    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
        LogUtil.d(TAG , "onResourceReady:" + resource);
        if (resource != null && resource.exists()) {
            // Playback uses a copy under the external cache path named by mFileName, not the file
            // Glide delivered; a missing or null resource plays nothing.
            File mp4 = new File(PathHelper.getExternalCachePath() , mFileName);
            String cachePath = mp4.getAbsolutePath();
            FileUtil.copyFile(resource , cachePath);
            getView().setVideoPath(cachePath);
            getView().onPrepare();
        }
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        LogUtil.d(TAG , "getSize");
        // Reports SIZE_ORIGINAL for both sides at once, so Glide requests the file without waiting
        // for the view to be measured.
        cb.onSizeReady(SIZE_ORIGINAL , SIZE_ORIGINAL);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        getView().onStart();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        LogUtil.d(TAG , "onInfo => what:" + what + ", extra:" + extra);
        // Only the rendering-start event is consumed (true); every other info code returns false
        // so the player treats it as unhandled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            mCoverView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    public String getFileName() {
        return mFileName;
    }
}

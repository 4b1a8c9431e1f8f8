/*
 * Full-screen, muted, looping video splash. prepareSplash treats url as a local file path and
 * starts playback at once, with a white background and a 600 ms scale-in animation. Once the
 * player is prepared, it is silenced, set to loop and the background is cleared. getSplashDuration
 * reads the file's metadata again on each call, and onSplashStart and onSplashPause map straight
 * to VideoView's start and pause.
 */
package com.welraria.g2u.widgets.splash;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.VideoView;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;

import java.io.File;
import java.util.HashMap;

public class SplashVideoView extends VideoView implements ISplashView {
    /**
     * File Uri of the current video. It stays null when prepareSplash rejects the url, which makes
     * getSplashDuration return 0.
     */
    private Uri mUri;

    public SplashVideoView(Context ctx) {
        this(ctx, null);
    }

    public SplashVideoView(Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public SplashVideoView(Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces VideoView's aspect-preserving measurement with the full offered size. A 1920x1080
     * video in a 1080x1920 parent is therefore stretched to 1080x1920 rather than letterboxed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Reads the duration metadata in milliseconds. An unreadable file, or missing or non-numeric
     * metadata, gives 0. Release is in finally so the native retriever is always freed.
     */
    private int getDisplayDuration(Uri uri) {
        int millSecond = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            //毫秒为单位
            millSecond = Integer.parseInt(duration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release can throw a checked IOException; it is ignored so the duration already read
            // is still returned.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
        return millSecond;
    }

    private void getPlayTime(String uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(uri, headers);
            }

            //时长(毫秒)
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            //宽
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            //高
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
    }

    @Override
    public void prepareSplash(String url) {
        try {
            if (!TextUtil.isValidate(url)) {
                return;
            }
            // Uri.fromFile means url must be a local file path.
            mUri = Uri.fromFile(new File(url));
            setVideoURI(mUri);//preparing
            start();
            // White covers the view until the first frame is ready; the prepared listener below
            // switches it to transparent.
            setBackgroundColor(Color.WHITE);
            setOnPreparedListener(mp -> {
                LogUtil.d("xy===>" + mUri);
                // Volume 0 on both channels mutes the splash, and looping keeps it playing past
                // its length until the caller removes it.
                mp.setVolume(0, 0);
                setBackgroundColor(Color.TRANSPARENT);
                mp.setLooping(true);
            });
            setOnCompletionListener(mp -> {
                LogUtil.d("xy===>" + mp.getDuration());
            });
            // Returning true marks every playback error as handled, so VideoView skips its own
            // error dialog.
            setOnErrorListener((mp, what, extra) -> true);
            startVideoAnimation(getContext(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startVideoAnimation(Context context, View target) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_center_enter);
        animation.setDuration(600);
        target.startAnimation(animation);
    }

    /**
     * Opens a new MediaMetadataRetriever on every call, so read it once. SplashView.Builder reads
     * it right after prepareSplash.
     */
    @Override
    public int getSplashDuration() {
        return mUri == null ? 0 : getDisplayDuration(mUri);
    }

    @Override
    public void onSplashStart() {
        start();
    }

    @Override
    public void onSplashPause() {
        pause();
    }

    @Override
    public View getSplashView() {
        return this;
    }
}

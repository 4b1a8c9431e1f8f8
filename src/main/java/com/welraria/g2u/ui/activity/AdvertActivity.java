/*
 * Shows a full-screen launch advert and closes itself after a three-second countdown. The ad model
 * arrives as a serializable intent extra. onAfterViews counts the display in shared preferences,
 * renders the ad as an image, video or GIF depending on the file name's suffix, and starts the
 * timer, whose onFinish calls finish(). The layout is added straight onto the window's decor view,
 * and its binding is set by hand. Skip closes at once, while tapping the ad follows its redirect
 * and records a click. onDestroy stops the timer and video and recycles the loaded images.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityAdBinding;
import com.welraria.g2u.enums.StatisticalType;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.StatisticalManager;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.ScreenAdModel;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.videoview.CardVideoView;
import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;
import com.alnorio.support.countdowntimer.CountDownTimerSupport;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;
import com.alnorio.support.glide.GlidePlus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

import pl.droidsonroids.gif.GifDrawable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *首页开屏广告
 */
public class AdvertActivity extends DataBindingActivity<ActivityAdBinding> implements OnCountDownTimerListener, CardVideoView.MediaPlayerCallback {
    /**
     * Null when the intent has no extra, in which case the page closes before anything is shown.
     */
    private ScreenAdModel.DataBean mAdvertModel;
    /**
     * Created once and reused, so the listener is reattached on every startTimer call.
     */
    private CountDownTimerSupport mTimer;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_ad;
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.colorNavigationBar;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //准备就绪开始播放
        getBinding().cvvVideo.onStart();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning true marks the render-start event as handled, and every other info event is
        // reported as unhandled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    public void onPass(View view) {
        // Skip closes the page without counting a click.
        finish();
    }

    public void onGoWhere(View view) {
        if (mAdvertModel != null) {
            Redirect redirect = mAdvertModel.getRedirect();
            // The redirect is sent before the click is counted. The page closes afterwards even
            // when no model is present.
            JumpTypeManager.getInstance(this).goWhere(redirect);
            StatisticalManager.getInstance(this).countClick(StatisticalType.screen_ad_click, mAdvertModel.getId());
        }
        //直接结束当前页面
        finish();
    }

    public static void toActivity(Context from, ScreenAdModel.DataBean data) {
        if (from == null) return;
        Intent intent = new Intent(from, AdvertActivity.class);
        // Stored under the key "data", which onAfterViews reads back, so the two keys must match.
        intent.putExtra("data", data);
        from.startActivity(intent);
    }

    /**
     * 布局直接添加到DecorView上
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent so the root view is free to be added to the decor view by
        // the overload below.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // The binding is built here from the inflated root because the view bypasses the normal
        // content area. setBinding stores it for every getBinding() call in this class.
        ActivityAdBinding binding = DataBindingUtil.bind(view);
        setBinding(binding);
        ((ViewGroup) getWindow().getDecorView()).addView(view);

    }

    @Override
    protected void onAfterViews() {
        mAdvertModel = (ScreenAdModel.DataBean) getIntent().getSerializableExtra("data");
        if (mAdvertModel == null) {
            finish();
            return;
        }
        getBinding().cvvVideo.setEnableVolume(true);

        // The display is counted before rendering, so it is recorded even when an unknown file
        // type closes the page at once.
        rememberCount(mAdvertModel);
        showImage();
        startTimer();
    }

    private void startTimer() {
        if (mTimer == null) {
            // Runs 3000 ms in 1000 ms ticks. onTick does nothing and onFinish closes the page, so
            // the ad lasts about three seconds.
            mTimer = new CountDownTimerSupport(3000, 1000);
        }
        mTimer.setOnCountDownTimerListener(this);
        mTimer.start();
    }

    private void rememberCount(ScreenAdModel.DataBean advertModel) {
        String key;
        // Ads whose show_type is not "daily" count under their id alone, which gives a lifetime
        // total. Daily ads prefix the date formatted by DateUtil, so each date keeps its own
        // count.
        if (!"daily".equals(advertModel.getShow_type())) {
            key = String.valueOf(advertModel.getId());
        } else {
            key = DateUtil.formatDateGeneral(new Date().getTime()) + "_" + advertModel.getId();
        }
        int showCount = SharePreferenceManager.getInstance(this).getHomeAdCount(key);
        showCount = showCount + 1;
        SharePreferenceManager.getInstance(this).putHomeAdCount(key, showCount);
    }

    private void showImage() {
        ClientConfigManger.getInstance(this).getDomain();

        if (null == mAdvertModel) {
            return;
        }
        // path is the local copy of the ad file. Images with a null path fall back to loading
        // domain plus file name, while video and GIF use path directly.
        String path = mAdvertModel.getFilePath();
        // Background and button images load through Glide whatever the ad's file type.
        loadImgFromFile(mAdvertModel.getBgimgPath(), getBinding().ivBg);
        loadImgFromFile(mAdvertModel.getBtnimgPath(), getBinding().ivBtn);


        // Only the .jpeg, .png and .jpg suffixes count as images, and endsWith matches
        // case-sensitively.
        if (mAdvertModel.getFile().endsWith(".jpeg") || mAdvertModel.getFile().endsWith(".png") || mAdvertModel.getFile().endsWith(".jpg")) {
            if (path == null) {
                GlidePlus.with(this)
                        .gifPlus()
                        .glide()
                        .dontAnimate()
                        .load(mAdvertModel.getDomain().concat(mAdvertModel.getFile()))
                        .into(getBinding().ivImage);
                return;
            }

            loadImgFromFile(path, getBinding().ivImage);
        } else if (mAdvertModel.getFile().endsWith(".mp4")) {
            // The container is sized from the video's own dimensions before the path is set and
            // preparation starts. onPrepared later starts playback.
            bindVideoLayoutParams(path);
            getBinding().cvvVideo.setMediaPlayerCallback(this);
            getBinding().cvvVideo.setVideoPath(path);
            getBinding().cvvVideo.onPrepare();

        } else if (mAdvertModel.getFile().endsWith(".gif")) {
            try {
                // Decodes the GIF from the local path. If that throws, the stack trace is printed
                // and the image stays empty while the timer still closes the page.
                GifDrawable gifDrawable = new GifDrawable(path);
                getBinding().ivImage.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {    //未知文件类型,结束当前页面
            finish();
        }
    }

    private void bindVideoLayoutParams(String path) {
        MediaMetadataRetrieverCompat mmr = new MediaMetadataRetrieverCompat();

        try {
            mmr.setMediaDataSource(path);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Missing metadata makes parseFloat throw. The catch absorbs this, and the container
            // keeps its layout size.
            float realWidth = Float.parseFloat(width);
            float realHeight = Float.parseFloat(height);
            ViewGroup.LayoutParams layoutParams = getBinding().rlVideoContainer.getLayoutParams();
            float maxMetricsHeight = DensityUtil.getMetricsHeight(this);
            // The available box is 61% of the screen height, and the screen width minus the card
            // margin on both sides.
            float dHeight = maxMetricsHeight * 0.61f;
            float dWidth = DensityUtil.getMetricsWidth(this) - getResources().getDimension(R.dimen.margin_horizontal_advert_card) * 2;
            //视频比可用区域更宽时按宽度铺满,否则按高度铺满
            if (realWidth / realHeight >= dWidth / dHeight) {
                // For example, a 1080x1920 screen with 40 px margins gives a 1000 x 1171.2 box
                // with a ratio of about 0.85. A 1280x720 video has a ratio of 1.78, so it takes
                // this branch and becomes 1000 px wide and 562 px high.
                layoutParams.width = (int) (dWidth);
                layoutParams.height = (int) (realHeight * dWidth / realWidth);
            } else {
                // In the same box, a 720x1280 video has a ratio of 0.56 and lands here. It gets a
                // height of 1171 and a width of 720*1171.2/1280, which is 658.
                layoutParams.height = (int) (dHeight);
                layoutParams.width = (int) (realWidth * dHeight / realHeight);
            }
            getBinding().rlVideoContainer.setLayoutParams(layoutParams);
            bingCardVideoLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the retriever is freed on both success and failure.
            mmr.release();
        }
    }

    private void bingCardVideoLayoutParams(ViewGroup.LayoutParams params) {
        // The cover image and the video view share this one LayoutParams object, sized like the
        // container. The video view also gets the size as its content width and height.
        ViewGroup.LayoutParams layoutParams = getBinding().cvvVideo.getLayoutParams();
        layoutParams.width = params.width;
        layoutParams.height = params.height;
        getBinding().ivCover.setLayoutParams(layoutParams);
        getBinding().cvvVideo.setLayoutParams(layoutParams);

        getBinding().cvvVideo.setContentHeight(params.height);
        getBinding().cvvVideo.setContentWidth(params.width);
        getBinding().cvvVideo.requestLayout();

    }

    private void loadImgFromFile(String path, ImageView
            ivImage) {
        // Delegates with false, which selects the Glide branch, so path may be a local file or a
        // full URL.
        loadImgFromFile(path, ivImage, false);
    }

    private void loadImgFromFile(String path, ImageView ivImage, boolean isFileExist) {
        LogUtil.d("xy==>" + path);
        if (isFileExist) {      //为true时从本地文件解码
            Bitmap bitmap = null;
            File file = new File(path);
            if (file.exists()) {
                try {
                    bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                ivImage.setImageBitmap(bitmap);
            }
        } else {
            //此处加载gif和png全部采用glide
            GlidePlus.with(this).gifPlus().glide().dontAnimate().load(path).into(ivImage);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The end of the countdown closes the advert.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped so no further tick or finish callbacks arrive after destruction.
        if (mTimer != null) {
            mTimer.stop();
        }
        if (getBinding().cvvVideo != null) {
            getBinding().cvvVideo.onStop();

        }
        //还是得回收下
        Observable.<Boolean>create((subscriber) -> {
            // Runs on an IO-scheduler thread after subscribe. Exceptions go to onError, and the
            // SilentSubscriber ignores the delivered value.
            boolean result = true;
            try {
                recycle(getBinding().ivImage);
                recycle(getBinding().ivBtn);
                recycle(getBinding().ivBg);
                subscriber.onNext(result);
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber<Boolean>() {
                    @Override
                    public void onNextResponse(Boolean data) {

                    }
                });

        // Cancels any Glide load still pending for the main image, so nothing is delivered into it
        // after destruction.
        Glide.clear(getBinding().ivImage);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getBinding().cvvVideo != null) {
            // The video pauses whenever the page leaves the foreground.
            getBinding().cvvVideo.onPause();
        }
    }

    private void recycle(ImageView imageView) {
        // Only BitmapDrawable and GifDrawable are recycled. Null drawables, already recycled ones
        // and any other drawable type are left alone.
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            bitmap.recycle();
        } else if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            if (gifDrawable.isRecycled()) {
                return;
            }
            gifDrawable.recycle();
        }
    }
}

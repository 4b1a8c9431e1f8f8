/*
 * Lets the user choose a sub-range of a video, previews it, and cuts that range out into a new
 * file. initIntent reads the extras that toActivity packs. onAfterViews then loads the video and
 * sets up the range seek bar, whose listener seeks and replays the preview as the range changes.
 * The confirm button runs an ffmpeg cut, then builds a MediaBean with metadata and thumbnails for
 * the output. On success it posts that bean as a CutVideoEvent with the caller's tag, then closes
 * this screen and MaterialSelectionActivity. onFinish from the player's countdown replays the
 * range from its start.
 */
package com.welraria.g2u.ui.activity.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.ActivityManager;
import com.welraria.g2u.support.event.CutVideoEvent;
import com.welraria.g2u.support.ffmpeg.FFmpegCommand;
import com.welraria.g2u.support.ffmpeg.RxFFmpeg;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.MaterialSelectionActivity;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.utils.BitmapUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.video.ENPlayView;
import com.welraria.g2u.widgets.video.ShortVideoView;
import com.welraria.g2u.widgets.video.SimpleVideoThumbHelper;
import com.welraria.g2u.widgets.video.VideoRangeSeekBar;
import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CutVideoActivity extends BaseCompatActivity implements
        OnCountDownTimerListener {
    @BindView(R.id.video_cut)
    ShortVideoView videoCut;
    @BindView(R.id.video_seek_cut)
    VideoRangeSeekBar videoSeekCut;
    @BindView(R.id.rg_cutvideo_time)
    RadioGroup rgCutvideoTime;
    @BindView(R.id.iv_video_play)
    ENPlayView ivVideoPlay;
    @BindView(R.id.iv_video_thumb_preview)
    ImageView ivVideoThumbPreview;
    private String mSourceVideoPath;
    /**
     * Full source length in milliseconds as given by the caller; 0 when the extra is absent.
     */
    private long mSourceDuration;
    /**
     * Copied unchanged into the CutVideoEvent posted after a successful cut.
     */
    private String tag;
    //视频最大裁剪长度
    private long mMaxDuration;
    //最小裁剪长度
    private final long MIN_CUT_DURATION = 1000L;// 最小1000ms
    /**
     * Used as the max cut length when the caller supplies no max_duration extra.
     */
    private final long MAX_CUT_DURATION = 10 * 1000L;//默认最长10s
    /**
     * Target thumbnail size; if either this or thumbnailHeight is 0, createThumbnailAndMediaInfo
     * writes no thumbnail files and takes the size from metadata.
     */
    private int thumbnailWidth;
    private int thumbnailHeight;

    /**
     * Passes 0 for both thumbnail sizes and a null tag, so the cut result gets no thumbnail files.
     */
    public static void toActivity(Activity activity, String sourceVideo, long duration, long maxDuration) {
        toActivity(activity, sourceVideo, duration, maxDuration, 0, 0, null);
    }

    public static void toActivity(Activity activity, String sourceVideo, long duration, long maxDuration, int thumbnailWidth, int thumbnailHeight, String tag) {
        Intent intent = new Intent(activity, CutVideoActivity.class);
        intent.putExtra("source_video", sourceVideo);
        intent.putExtra("source_duration", duration);
        intent.putExtra("max_duration", maxDuration);
        intent.putExtra("thumbnail_width", thumbnailWidth);
        intent.putExtra("thumbnail_height", thumbnailHeight);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_center_enter, R.anim.scale_center_exit);
    }

    @Override
    protected void initIntent(Intent intent) {
        mSourceVideoPath = intent.getStringExtra("source_video");
        mSourceDuration = intent.getLongExtra("source_duration", 0);
        // The max cut length cannot exceed the source: a 6000 ms source with max 10000 gives 6000,
        // and a 30000 ms source with no max extra gives the 10000 ms default.
        mMaxDuration = Math.min(mSourceDuration, intent.getLongExtra("max_duration", MAX_CUT_DURATION));
        thumbnailWidth = intent.getIntExtra("thumbnail_width", 0);
        thumbnailHeight = intent.getIntExtra("thumbnail_height", 0);
        tag = intent.getStringExtra("tag");
        LogUtil.d("SourceVideoPath---->" + mSourceVideoPath + ",SourceDuration--->" + mSourceDuration);
    }

    @Override
    public View getToolbarView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_toolbar_black, parent, false);
    }

    @Override
    public void bindToolbarView(View toolbarView) {
        super.bindToolbarView(toolbarView);
        setToolbarTitle(ResourcesHelper.getString(R.string.title_video_cut));
        setRightViewStyle(ResourcesHelper.getString(R.string.alert_confirm), 0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cut_video;
    }

    @Override
    protected void onAfterViews() {
        // The video path must be set before initVideoThumb, because that method starts playing
        // part of this video.
        videoCut.setVideoPath(mSourceVideoPath);
        videoCut.setOnCountDownTimerListener(this);
        initVideoThumb();
    }

    /**
     * Binds the seek bar to the source. Its frame count sizes the thumbnail adapter. The initial
     * range is 0 to the bar's max, and the preview plays that part. A missing file (IOException)
     * or a bad source (IllegalArgumentException) shows a toast and closes the activity.
     */
    private void initVideoThumb() {
        try {
            videoSeekCut.bind(new SimpleVideoThumbHelper());
            videoSeekCut.setDataSource(mSourceVideoPath, mSourceDuration, mMaxDuration);
            videoSeekCut.setMinRangeMillis(MIN_CUT_DURATION);
            int thumbCount = videoSeekCut.getFrameCount();
            videoSeekCut.setAdapter(thumbCount);
            videoSeekCut.buildThumbAsync();
            videoSeekCut.setRangeMillis(0, videoSeekCut.getMaxRangeMillis());
            videoCut.playPart(videoSeekCut.getRangeMillis());
            videoSeekCut.setOnRangeChangeListener(new VideoRangeSeekBar.OnRangeChangeListener() {
                // Start position of the last re-seek; begins at 0, matching the initial range
                // start.
                private long tmpStartMillis;

                @Override
                public void onRangeChange(long curRangeMillis, long startMillis, long endMillis) {
                    LogUtil.d("onRangeChange--------->startMillis---->" + startMillis + ",endMillis" + endMillis);
                    // Re-seeks only after the start has moved at least MIN_CUT_DURATION from the
                    // last seek. For example, dragging from 0 to 800 ms does nothing, while
                    // reaching 1200 ms pauses and seeks, so a drag does not seek on every step.
                    if (Math.abs(startMillis - tmpStartMillis) >= MIN_CUT_DURATION) {
                        tmpStartMillis = startMillis;
                        pauseVideo();
                        videoCut.seekTo((int) startMillis);
                    }

                }

                @Override
                public void onRangeChangeComplete(long startMillis, long endMillis) {
                    long len = endMillis - startMillis;
                    LogUtil.d("onRangeChangeComplete--->startMillis---->" + startMillis + ",endMillis---->" + endMillis + ",rangeMillis---->" + len);
                    // Once the drag ends, plays from the new start for exactly the selected
                    // length, e.g. 2000..7000 plays 5000 ms from 2000.
                    videoCut.seekPlayPart((int) startMillis, len);
                }

            });

        } catch (IOException e) {
            G2UT.showToastError(this, R.string.toast_file_no_exists);
            finish();
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            G2UT.showToastError(this, ResourcesHelper.getString(R.string.message_fail_load_video));
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Cuts the selected range into the external cache. The name is built from the source base name
     * and the start ms, e.g. clip.mp4 at 2000 ms gives cut_clip_2000.mp4. Nothing happens if the
     * path is empty or the end is 0.
     */
    @Override
    public void clickRight(View view) {
        long rangeStart = videoSeekCut.getRangeStartMillis();
        long rangeEnd = videoSeekCut.getRangeEndMillis();
        videoCut.pause();
        if (!TextUtils.isEmpty(mSourceVideoPath) && rangeStart >= 0 && rangeEnd > 0) {
            String destVideoName = "cut_" + FileUtil.getFileNameNoEx(new File(mSourceVideoPath).getName()) + "_" + rangeStart + ".mp4";
            File destVideo = new File(PathHelper.getExternalCachePath(), destVideoName);
            // A file left by an earlier cut with the same start is removed before ffmpeg writes
            // the new one.
            if (destVideo.exists()) {
                destVideo.delete();
            }
            // The cut runs first, and only its completion triggers reading the output file. The
            // length passed is end minus start, and the bar's rotation is forwarded to the
            // command.
            RxFFmpeg.runAsync(FFmpegCommand.cutVideo(mSourceVideoPath, rangeStart, rangeEnd - rangeStart, destVideo.getAbsolutePath(), 10, videoSeekCut.getVideoRotation()))
                    .flatMap(result -> thumbnailObservable(destVideo))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleLoadingDialogSubscriber<MediaBean>(this) {
                        @Override
                        public CharSequence getLoadingMessage() {
                            return ResourcesHelper.getString(R.string.loading_cut);
                        }

                        @Override
                        public CharSequence getErrorMessage() {
                            return ResourcesHelper.getString(R.string.message_fail_cut);
                        }

                        @Override
                        public void onResponseError(Throwable e) {
                            super.onResponseError(e);
                            videoCut.start();
                        }

                        @Override
                        public void onNextResponse(MediaBean mediaBean) {
                            CutVideoEvent event = new CutVideoEvent();
                            event.setMedia(mediaBean);
                            event.setTag(tag);
                            EventBus.getDefault().post(event);
                            finish();
                            ActivityManager.finishActivity(MaterialSelectionActivity.class);
                        }
                    });
        }
    }

    /**
     * Describes the cut file as a MediaBean on the io scheduler and delivers the result on the
     * main thread. The title is the file name without its extension, and the length is the size in
     * bytes.
     */
    public Observable<MediaBean> thumbnailObservable(final File destVideo) {
        return Observable.create((Observable.OnSubscribe<MediaBean>) s -> {
            try {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setOriginalPath(destVideo.getPath());
                mediaBean.setLength(destVideo.length());
                mediaBean.setTitle(FileUtil.getFileNameNoEx(destVideo.getName()));
                // The source path is passed so a frame can be taken from the source if the cut
                // file gives none.
                MediaBean media = createThumbnailAndMediaInfo(mediaBean, mSourceVideoPath);
                s.onNext(media);
            } catch (Exception e) {
                s.onError(e);
                e.printStackTrace();
            }
            s.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取视频信息和缩略图
     */
    private MediaBean createThumbnailAndMediaInfo(MediaBean media, String sourcePath) {
        // Reads the rotation, size and duration of the cut file, optionally writes thumbnails, and
        // fills these into the given bean, which is returned.
        MediaMetadataRetrieverCompat mediaMetadataRetriever = new MediaMetadataRetrieverCompat();
        try {
        mediaMetadataRetriever.setDataSource(media.getOriginalPath());
        String rotationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        String sourceWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String sourceHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        // Absent metadata values are read as 0 rather than parsed.
        int width = TextUtils.isEmpty(sourceWidth) ? 0 : Integer.parseInt(sourceWidth);
        int height = TextUtils.isEmpty(sourceHeight) ? 0 : Integer.parseInt(sourceHeight);
        int rotation = TextUtils.isEmpty(rotationStr) ? 0 : Integer.parseInt(rotationStr);
        //处理90、270度旋转造成身高宽错乱问题
        boolean isRotate = BitmapUtil.isRotate(rotation);
        


        int thumbnailW = 0;
        int thumbnailH = 0;

        // Thumbnails are produced only when the caller asked for a nonzero width and height.
        if (thumbnailWidth != 0 && thumbnailHeight != 0) {
            Bitmap thumbnailBitmap = mediaMetadataRetriever.getFrameAtTime();
            if (thumbnailBitmap == null) {
                // Falls back to the source frame at the current range start when the cut file
                // yields no frame.
                thumbnailBitmap = getOriginalFrameAtTime(sourcePath);
            }
            // Rotates the frame so its stored width and height match how the video is displayed.
            if (isRotate) {
                thumbnailBitmap = BitmapUtil.rotate(thumbnailBitmap, rotation);
            }
            thumbnailW = thumbnailBitmap.getWidth();
            thumbnailH = thumbnailBitmap.getHeight();

            File thumbnailBigFile = new File(PathHelper.getExternalCachePath(), "thumbnail_big" + media.getTitle() + ".jpg");
            String thumbnailBigPath = thumbnailBigFile.getAbsolutePath();
            // A full-size copy is always saved at quality 100. A smaller copy is made only when
            // the frame is wider than the target: it is compressed to the target size and saved at
            // quality 70.
            BitmapUtil.saveBitmap(thumbnailBitmap, thumbnailBigPath, 100);
            media.setThumbnailBigPath(thumbnailBigPath);
            if (thumbnailBitmap.getWidth() > thumbnailWidth) {
                File thumbnailFile = new File(PathHelper.getExternalCachePath(), "thumbnail_" + media.getTitle() + ".jpg");
                String thumbnailPath = thumbnailFile.getAbsolutePath();
                Bitmap compressBitmap = BitmapUtil.compressBitmap(thumbnailBigPath, thumbnailWidth, thumbnailHeight);
                BitmapUtil.saveBitmap(compressBitmap, thumbnailPath, 70);
                media.setThumbnailSmallPath(thumbnailPath);
            }
        }

        String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long duration = Long.parseLong(durationStr);
        media.setOrientation(rotation);
        media.setVideoDuration(duration);
        // Prefers the thumbnail's size. Otherwise it uses the metadata size, swapped for rotated
        // video: 1920x1080 with a rotation of 90 gives width 1080 and height 1920.
        media.setWidth(thumbnailW > 0 ? thumbnailW : isRotate ? height : width);
        media.setHeight(thumbnailH > 0 ? thumbnailH : isRotate ? width : height);
        return media;
        } finally {
            // Release in finally so the retriever is freed even when reading or parsing throws.
            mediaMetadataRetriever.release();
        }
    }

    /**
     * Opens the source video separately and takes the frame closest to the current range start
     * value.
     */
    private Bitmap getOriginalFrameAtTime(String sourcePath) {
        MediaMetadataRetrieverCompat mediaMetadataRetriever = new MediaMetadataRetrieverCompat();
        try {
            mediaMetadataRetriever.setDataSource(sourcePath);
            return mediaMetadataRetriever.getFrameAtTime(videoSeekCut.getRangeStartMillis(), MediaMetadataRetriever.OPTION_CLOSEST);
        } finally {
            mediaMetadataRetriever.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops preview playback whenever the activity leaves the foreground.
        pauseVideo();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    public void pauseVideo() {
        videoCut.pause();
    }

    public void startVideo() {
        videoCut.start();
    }

    @Override
    public void onFinish() {
        videoCut.pause();

        videoCut.seekPlayPart((int) videoSeekCut.getRangeStartMillis(), videoSeekCut.getRangeMillis());
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color2D;
    }

    @OnClick(R.id.layout_video_play)
    public void clickVideoPlay() {
    }
}

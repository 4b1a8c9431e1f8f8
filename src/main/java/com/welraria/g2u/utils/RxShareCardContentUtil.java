/*
 * Builds the observable that produces a shared card. The card's video or image is rendered on an
 * io thread. Unless it is a photo card or has no existing audio, the music and recorded audio are
 * used directly or mixed, then merged into the video with FFmpeg. Progress is posted on the
 * EventBus while the render runs, and as 0.95 before the merge. Both factories get the same key,
 * and the card duration drives both photo-card detection and the merge length.
 */
package com.welraria.g2u.utils;

import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.welraria.g2u.App;
import com.welraria.g2u.interfaces.ICardCompositeProgressListener;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.share.CardFormatModel;
import com.welraria.g2u.support.card.RxCardAudioFactory;
import com.welraria.g2u.support.card.RxCardVideoFactory;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.event.FalseProgressEvent;
import com.welraria.g2u.support.event.ProgressEvent;
import com.welraria.g2u.support.event.ShareMessageEvent;
import com.welraria.g2u.support.ffmpeg.FFmpegCommand;
import com.welraria.g2u.support.ffmpeg.RxFFmpeg;
import com.welraria.g2u.support.movie.EncodeVideoWithVIdeo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RxShareCardContentUtil {

    private final String TAG = getClass().getSimpleName();

    private ShareMessageEvent mEvent;
    private CardInfoModel mCardInfoModel;
    private RxCardVideoFactory mVideoFactory;
    private RxCardAudioFactory mAudioFactory;
    private boolean mIsMergeAccelerated;
    /**
     * Holds "share_" followed by the creation time in epoch milliseconds; the same value goes to
     * both the video and the audio factory.
     */
    private String mKey;

    public RxShareCardContentUtil(ShareMessageEvent shareMessageEvent,
                                  CardInfoModel cardInfoModel,
                                  boolean isMergeAccelerated) {
        mEvent = shareMessageEvent;
        mCardInfoModel = cardInfoModel;
        mIsMergeAccelerated = isMergeAccelerated;

        mKey = String.format("share_%s", String.valueOf(System.currentTimeMillis()));
        mVideoFactory = new RxCardVideoFactory(mKey);
        mAudioFactory = new RxCardAudioFactory(mKey);
    }

    /**
     * Static factory identical to calling the constructor.
     */
    public static RxShareCardContentUtil bind(ShareMessageEvent shareMessageEvent,
                                              CardInfoModel cardInfoModel, boolean isMergeAccelerated) {
        return new RxShareCardContentUtil(shareMessageEvent, cardInfoModel, isMergeAccelerated);
    }

    /**
     * Subscribing starts the render; the result emits one CardFormatModel whose save path points
     * at the final video file.
     */
    public Observable<CardFormatModel> generateCardObservable() {
        final Observable<CardFormatModel> cardVideo = generateMuteVideoOrImageObservable();
        // Order is music first, then recording; missing or empty paths are dropped.
        List<File> srcFiles = getValidSrcFile(mEvent.getMusicAudioFilePath(), mEvent.getRecordAudioFilePath());
        if (isPhotoCard() || srcFiles.isEmpty()) {
            //如果是照片卡 或者没音乐文件都直接返回
            return cardVideo;
        }

        final Observable<File> audio = generateMixAudioObservable(srcFiles);
        // zip waits for both the audio file and the rendered card before merging, and subscribes
        // to both on io.
        return Observable.zip(audio, cardVideo,
                (file, cardFormatModel) -> {
                    try {
                        EventBus.getDefault().post(new FalseProgressEvent(0.95f));
                        // If mergeCardVideo throws FileNotFoundException, the trace is printed and
                        // null is emitted as the result.
                        return mergeCardVideo(cardFormatModel, file,
                                mVideoFactory.generateVideoFile());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    return null;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * A duration of zero marks a photo card.
     */
    final boolean isPhotoCard() {
        return mCardInfoModel.getDuration() == 0;
    }

    private Observable<CardFormatModel> generateMuteVideoOrImageObservable() {
        return Observable.<CardFormatModel>create(subscriber -> {
            try {
                // Installed before generate is called, so callbacks fired during that call reach
                // it. For video cards, progress p is mapped to p*0.8+0.03: 0.5 gives 0.43 and 1
                // gives 0.83, leaving room below the 0.95 merge step.
                mVideoFactory.setProgressListener(new ICardCompositeProgressListener() {
                    @Override
                    public void progressStart() {
                        //如果是拍照卡 不在一开始更新进度
                        if (!isPhotoCard())
                            EventBus.getDefault().post(new ProgressEvent(0.03f));
                    }

                    @Override
                    public void progress(float progress) {
                        //如果是拍照卡 直接使用原始进度
                        EventBus.getDefault().post(
                                new ProgressEvent(isPhotoCard() ? progress : progress * 0.8f + 0.03f));
                    }

                    @Override
                    public void progressEnd() {

                    }
                });
                // Emits exactly one model and then completes; any exception from generate becomes
                // onError.
                subscriber.onNext(mVideoFactory.generate(mCardInfoModel));
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Keeps argument order; e.g. ("", path of an existing file) yields a one-element list.
     */
    private List<File> getValidSrcFile(String... srcPaths) {
        List<File> result = new ArrayList<>();
        for (String srcPath : srcPaths) {
            if (!TextUtils.isEmpty(srcPath)) {
                File srcFile = new File(srcPath);;
                if (srcFile.exists()) {
                    result.add(srcFile);
                }
            }
        }
        return result;
    }

    private Observable<File> generateMixAudioObservable(final List<File> srcFiles) {
        // A single source needs no mixing and is emitted as is, while two or more are mixed by the
        // audio factory. An empty list never reaches here, since the caller returns first.
        if (srcFiles.size() == 1) {
            return Observable.create(subscriber -> {
                try {
                    subscriber.onNext(srcFiles.get(0));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            });
        } else {
            return mAudioFactory.mixAudioFileObservable(srcFiles.toArray(new File[0]));
        }
    }

    /**
     * Merges the rendered video with the audio into outPutFile. It uses FFmpegCommand.merge when
     * acceleration is on and mergeByAuto otherwise, both given the card duration. The model is
     * updated in place to point at the merged file and returned, and the elapsed time is logged.
     */
    private CardFormatModel mergeCardVideo(CardFormatModel cardFormatModel, File audioFormatPath,
                                           File outPutFile) throws FileNotFoundException {
        long startTime = System.currentTimeMillis();
        String videoPath = cardFormatModel.getSaveVideoFileName();
        int duration = mCardInfoModel.getDuration();
        // Both inputs are checked with FileUtil before FFmpeg runs.
        FileUtil.checkedFileNotFound(new File(videoPath));
        FileUtil.checkedFileNotFound(audioFormatPath);
        RxFFmpeg.run(mIsMergeAccelerated
                ? FFmpegCommand.merge(
                        new String[]{videoPath, audioFormatPath.getAbsolutePath()},
                        duration, outPutFile.getAbsolutePath())
                : FFmpegCommand.mergeByAuto(
                        new String[]{videoPath, audioFormatPath.getAbsolutePath()},
                        duration, outPutFile.getAbsolutePath()));
        // Follows RxFFmpeg.run, so the path is only switched after the merge call returns.
        cardFormatModel.setSaveVideoFileName(outPutFile.getAbsolutePath());
        long endTime = System.currentTimeMillis();
        BuglyCompat.d(TAG,"音视频合成------>" + mIsMergeAccelerated + "--->" + (endTime - startTime) +"ms----->" + outPutFile.getAbsolutePath());
        return cardFormatModel;
    }

    /**
     * Mixes the audio into the video at the destination, passing 1f as the last argument. It then
     * asks the media scanner to index the result and returns the destination path.
     */
    private String generateCardVideo(String srcVideoPath, String srcAudioPath, String destVideoPath)
            throws IOException {

        EncodeVideoWithVIdeo.videoAddMixAudio(srcVideoPath, srcAudioPath, destVideoPath, 1f);
        MediaScannerConnection.scanFile(App.getContext(), new String[]{destVideoPath}, null, null);
        return destVideoPath;
    }

}

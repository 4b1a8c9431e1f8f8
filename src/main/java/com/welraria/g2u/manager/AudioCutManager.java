/*
 * Cuts a time range out of an audio file and writes it to a new file off the main thread. A single
 * shared instance holds the input path, output path and range, which are set through chained calls
 * to find, out and cut before create. These fields are read only when the returned Observable is
 * subscribed, so later setter calls still change a pending cut. Separate callers also overwrite
 * each other's settings.
 */
package com.welraria.g2u.manager;

import com.welraria.audiolib.soundfile.SoundFile;
import com.welraria.g2u.utils.LogUtil;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioCutManager {

    private static AudioCutManager mCutManager = null;
    private String inPath;
    //  输出路径
    private String outPath;
    // 音频时长 ms
    private double duration;
    // 开始时间 s
    private double start;
    // 结束时间 s
    private double end;
    private SoundFile mSoundFile;

    public static AudioCutManager bindAudio() {
        if (mCutManager == null) {
            mCutManager = new AudioCutManager();
        }
        return mCutManager;
    }

    private AudioCutManager() {

    }

    public AudioCutManager find(String inPath) {
        this.inPath = inPath;
        return mCutManager;
    }

    public AudioCutManager out(String outPath) {
        this.outPath = outPath;
        return mCutManager;
    }

    /**
     * start and end arrive in milliseconds and are stored in seconds; for example 12000 to 27500
     * becomes 12.0 to 27.5.
     */
    public AudioCutManager cut(double start, double end) {
        // 转化单位
        this.start = start / 1000d;
        this.end = end / 1000d;
        this.duration = (int) (end - start + 0.5);
        return mCutManager;
    }

    public Observable create() {
        // Decodes the input file, turns the range into frame indices and writes that many frames.
        // The output path is emitted on the main thread, and a decode or write failure goes to
        // onError.
        return Observable.create(s -> {
            s.onStart();
            //First retrieve the desired song
            SoundFile.ProgressListener listener = d -> true;
            try {
                mSoundFile = SoundFile.create(inPath, listener);
            } catch (Exception e) {
                e.printStackTrace();
                s.onError(e);
                return;
            }
            // 保存的路劲
            String outPath = this.outPath;
            File tempOutFile = new File(outPath);
            try {
                int startFrame = secondsToFrames(start);
                int endFrame = secondsToFrames(end);
                int numFrames = endFrame - startFrame;
                mSoundFile.WriteFile(tempOutFile, startFrame, numFrames);
                LogUtil.d("xieyang-outpath", outPath);
                s.onNext(outPath);
            } catch (Exception e) {
                // A failed write may leave a partial file behind, so it is deleted before the
                // error is reported.
                if (tempOutFile.exists()) {
                    tempOutFile.delete();
                }
                e.printStackTrace();
                s.onError(e);
            }
            s.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 由音频时长换算为音频帧
     *
     * @param seconds 单位s
     * @return 帧
     */
    private int secondsToFrames(double seconds) {
        // Multiplies seconds by the sample rate, divides by samples per frame and rounds to
        // nearest. For example, 2.5 s at 44100 Hz with 1152 samples per frame gives 95.7, plus
        // 0.5, truncated to 96.
        return (int) (1.0 * seconds * mSoundFile.getSampleRate() / mSoundFile.getSamplesPerFrame() + 0.5);
    }
}

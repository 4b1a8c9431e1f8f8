/*
 * Plays audio files through one shared MediaPlayer and also builds looped audio files. Each play
 * call releases the previous player via getNewPlayer, loads the file from a file descriptor,
 * prepares synchronously and starts, while mPrepared tracks whether resumeAudio may restart it.
 * requestAudioFocus registers a listener that pauses on permanent focus loss and restarts on
 * transient gain. getDuration uses its own throwaway player, and audioLoop works on raw file bytes
 * with no decoding.
 */
package com.welraria.g2u.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <h3>音频管理</h3><br>
 * <h4>播放管理，循环拼接</h4>
 */

public class EditorMediaManager {
    private final static String TAG = "EditorMediaManager";
    private static EditorMediaManager mInstance;
    private AudioManager mAudioMgr = null;
    private MediaPlayer mPlayer = null;
    /**
     * True only between a successful prepare and the next stop or replacement, so resumeAudio
     * never starts a player that has not been prepared.
     */
    private boolean mPrepared = false;

    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (mPlayer != null && mPlayer.isPlaying()) {
                if (mPlayer != null) { mPlayer.pause(); }
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
            if (mPlayer != null) { mPlayer.start(); }
        }
    };

    public static EditorMediaManager getInstance() {
        if (mInstance == null) {
            synchronized (EditorMediaManager.class) {
                if (mInstance == null) { mInstance = new EditorMediaManager(); }
            }
        }
        return mInstance;
    }


    /**
     * The AudioManager is looked up once and reused; the log prints true when focus was not
     * granted, including when no AudioManager was available and focus stays 0.
     */
    public EditorMediaManager requestAudioFocus(Context context) {
        if (null == mAudioMgr) {
            mAudioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        int focus = 0;
        if (mAudioMgr != null) {
            focus = mAudioMgr.requestAudioFocus(mAudioFocusChangeListener, AudioManager.USE_DEFAULT_STREAM_TYPE, AudioManager.AUDIOFOCUS_GAIN);
        }
        LogUtil.e("音频请求==>" + (focus != AudioManager.AUDIOFOCUS_REQUEST_GRANTED));
        return this;
    }

    public void openPreviewPlayer(String path) {
        try {
            getNewPlayer();
            File audio = new File(path);
            // The stream is closed right after setDataSource returns; MediaPlayer does not need
            // the caller to keep the descriptor open past that call.
            try (FileInputStream input = new FileInputStream(audio)) {
                mPlayer.setDataSource(input.getFD());
            }
            // Preview playback repeats until it is stopped, released or replaced.
            mPlayer.setLooping(true);
            mPlayer.prepare();
            mPrepared = true;
            mPlayer.start();
        } catch (IOException e1) {
            LogUtil.e("faceedit", "播放失败");
        }

    }

    /**
     * Does nothing unless the player is currently playing; a paused player stays paused and
     * prepared.
     */
    public void stopMusic() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPrepared = false;
        }
    }

    public boolean isPlaying() {
        return (mPlayer != null && mPlayer.isPlaying());
    }

    public void playMusicRelease() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void playMusic(String path) {
        try {
            getNewPlayer();
            File audio = new File(path);
            try (FileInputStream input = new FileInputStream(audio)) {
                mPlayer.setDataSource(input.getFD());
            }
            mPlayer.setLooping(false);
            // When a one-shot playback ends, the player is released and the field cleared, so
            // isPlaying and resumeAudio then find no player.
            mPlayer.setOnCompletionListener(mp -> {
                mPlayer.release();
                mPlayer = null;
            });
            mPlayer.prepare();
            mPrepared = true;
            mPlayer.start();
        } catch (IOException e1) {
            e1.printStackTrace();
            LogUtil.e("faceedit", "播放失败");
        }
    }

    /**
     * Releases any current player before creating a new one, so the previous player's resources
     * are freed rather than left behind.
     */
    private void getNewPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
        }

        mPlayer = new MediaPlayer();
        mPrepared = false;
        LogUtil.d(TAG, "getNewPlayer");
    }

    /**
     * 暂停音频
     */
    public void pauseAudio() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * 恢复播放
     */
    public void resumeAudio() {
        if (mPlayer != null && mPrepared && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public float getDuration(String mAudioMergePath) {
        int duration = 0;
        if (TextUtil.isValidate(mAudioMergePath)) {
            MediaPlayer player = new MediaPlayer();
            try {
                File audio = new File(mAudioMergePath);
                try (FileInputStream input = new FileInputStream(audio)) {
                    player.setDataSource(input.getFD());
                }
                player.prepare();
                // Duration is in whole seconds, truncated: 12,345 ms gives 12; an invalid path or
                // a load failure before this line returns 0.
                duration = player.getDuration() / 1000;
                LogUtil.d(TAG, "curMusicDuration => " + duration);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                player.release();
            }
        }
        return duration;
    }

    /**
     * <h3>需要循环操作</h3>
     *
     * @param path  源路径
     * @param times 循环次数
     * @param key   保存文件名的前缀
     * @return 返回新的路径
     */
    public String audioLoop(final String path, int times, final String key) {
        // A count below 1 is raised to 1, so the output is at least one full copy of the source.
        if (times < 1) times = 1;//至少要循环一次
        if (TextUtil.isNull(path)) return null;
        // The output goes to the external cache directory, named from the key prefix followed by a
        // generated file name.
        String desPath = PathHelper.getExternalCachePath() + "/" + key + FileUtil.getCurrentDateAudioFileName();
        FileOutputStream fileOut = null;
        BufferedOutputStream bos = null;
        FileInputStream fileIn = null;
        BufferedInputStream bis = null;
        try {
            fileOut = new FileOutputStream(desPath);
            bos = new BufferedOutputStream(fileOut, 10000);
            byte[] bytes = new byte[10000];
            int length;
            // Each pass reopens the source and appends its bytes unchanged: with times = 3, the
            // result is the source file's bytes written three times back to back.
            for (int i = 0; i < times; i++) {
                fileIn = new FileInputStream(path);
                bis = new BufferedInputStream(fileIn, 10000);
                while ((length = bis.read(bytes)) != -1) {
                    bos.write(bytes, 0, length);
                }
                bis.close();
                fileIn.close();
            }
            // The streams are closed here so the data is flushed before the path is returned; the
            // finally block closes them again quietly, which also covers the failure path, where
            // null is returned.
            bos.close();
            fileOut.close();
            return desPath;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bis);
            closeQuietly(fileIn);
            closeQuietly(bos);
            closeQuietly(fileOut);
        }
        return null;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}

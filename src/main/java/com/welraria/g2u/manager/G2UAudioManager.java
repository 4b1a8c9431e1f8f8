/*
 * Plays one local audio file on a loop through a single MediaPlayer, and can keep an optional
 * CountDownTimerSupport in step with that playback. Audio focus is requested when the object is
 * built and given back in release. play goes through setDataSource, which replaces any current
 * player and starts it only if preparation succeeded. onPause, onResume, stop and the seek methods
 * each act on the player and the timer together. The shared mPrepared flag decides whether a
 * paused player may be started again, and release should be the last call.
 */
package com.welraria.g2u.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.welraria.g2u.utils.LogUtil;
import com.alnorio.support.countdowntimer.CountDownTimerSupport;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class G2UAudioManager {

    private Context context;
    private AudioManager mAudioMgr = null;
    private MediaPlayer mPlayer = null;
    /**
     * True only between a successful prepare in setDataSource and the next stop or new data
     * source; play and onResume check it before starting.
     */
    private boolean mPrepared = false;

    /**
     * May be null; each timer call checks for null, and seekToPlayPart refuses to run without a
     * timer.
     */
    private CountDownTimerSupport mTimer;

    public G2UAudioManager(Context context) {
        this(context, null);
    }

    public G2UAudioManager(Context context, CountDownTimerSupport timerSupport) {
        this.context = context;
        this.mTimer = timerSupport;
        // Focus is requested at construction, not at first playback, so the listener can already
        // pause or restart any player set later.
        requestAudioFocus(context);
    }

    private void requestAudioFocus(Context context) {
        if (mAudioMgr == null) {
            // The system service is looked up once and reused by the focus request in onResume.
            mAudioMgr = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        }
        // A refused request is only logged; playback still goes ahead.
        int result = mAudioMgr.requestAudioFocus(mAudioFocusChangeListener, AudioManager.USE_DEFAULT_STREAM_TYPE, AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogUtil.e("音频请求失败" + result);
        }

    }

    /**
     * 当音频焦点改变时的监听方法
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = focusChange -> {
        // A lasting loss pauses a playing player and AUDIOFOCUS_GAIN_TRANSIENT restarts it; the
        // timer is not touched here and other focus changes are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (mPlayer != null && mPlayer.isPlaying()) {
                if (mPlayer != null) {
                    mPlayer.pause();
                }
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
            if (mPlayer != null) {
                mPlayer.start();
            }
        }
    };

    public void setDataSource(String path) {
        if (mPlayer != null) {
            // The old player is released before it is replaced, so no more than one player is
            // held.
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        // The flag is cleared first, so a failed open or prepare leaves it false with an
        // unprepared player in mPlayer.
        mPrepared = false;
        File file = new File(path);
        // The stream is closed as soon as prepare returns; a missing file or a failed prepare is
        // only printed.
        try (FileInputStream input = new FileInputStream(file)) {
            mPlayer.setDataSource(input.getFD());
            mPlayer.prepare();
            mPrepared = true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play(String path){
        setDataSource(path);
        // If the file could not be opened or prepared, play stops here and leaves the unprepared
        // player in place.
        if (!mPrepared) {
            return;
        }
        // Looping makes the track repeat until it is paused, stopped or released.
        mPlayer.setLooping(true);
        mPlayer.start();
    }

    public boolean isPlaying(){
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    public void onResume(){
        // Acts only on an existing, prepared, non-playing player; the timer resumes with it so both
        // stay in step.
        if (mPlayer != null && mPrepared && !mPlayer.isPlaying()) {
            requestAudioFocus(context);
            mPlayer.start();
            if (mTimer != null) {
                mTimer.resume();
            }
        }
    }

    public void onPause(){
        // This acts only while playing, so a second onPause does not pause the timer again.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mTimer != null) {
                mTimer.pause();
            }
        }
    }

    public void stop(){
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            // A stopped MediaPlayer must be prepared again, so clearing the flag keeps onResume
            // from starting it; a new play call is needed.
            mPrepared = false;
            if (mTimer != null) {
                mTimer.stop();
            }
        }
    }

    /**
     * Stops playback, frees the player and gives the audio focus back, for an owner that closes.
     */
    public void release(){
        // Stopping first also stops the timer if audio was playing.
        stop();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mAudioMgr.abandonAudioFocus(mAudioFocusChangeListener);
    }

    public void seekToPlay(int millSeconds){
        if (mPlayer != null) {
            // This listener replaces any earlier one. Playback and a fresh timer run begin only
            // once the seek has finished, so the countdown starts from the new position.
            mPlayer.setOnSeekCompleteListener(mp -> {
                mPlayer.start();
                if (mTimer != null) {
                    mTimer.reset();
                    mTimer.start();
                }
            });
            mPlayer.seekTo(millSeconds);
        }
    }

    /**
     * Plays a segment. The timer's length is set before the seek, and the seek-complete listener
     * resets and starts the timer. For example, (30000, 10000) starts at the 30-second mark and
     * counts down 10 seconds.
     */
    public void seekToPlayPart(final int millSeconds,final long millisInFuture){
        if (mTimer == null) {
            LogUtil.d("Timer不能为null");
            return;
        }
        mTimer.setMillisInFuture(millisInFuture);
        seekToPlay(millSeconds);
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener){
        if (mTimer != null) {
            mTimer.setOnCountDownTimerListener(listener);
        }
    }

    public void mute() {
        // Silences both channels of the current player only; a player created later by
        // setDataSource is not muted.
        mPlayer.setVolume(0, 0);
    }
}

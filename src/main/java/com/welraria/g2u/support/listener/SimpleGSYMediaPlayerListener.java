/*
 * Implements every player callback as a debug log line carrying the callback name and its
 * arguments, so a subclass can override only the events it needs.
 */
package com.welraria.g2u.support.listener;

import com.welraria.g2u.utils.LogUtil;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * Nothing here changes player state; each method only calls LogUtil.d.
 */
public class SimpleGSYMediaPlayerListener implements GSYMediaPlayerListener {

    @Override
    public void onPrepared() {
        LogUtil.d("onPrepared------->");
    }

    @Override
    public void onAutoCompletion() {
        LogUtil.d("onAutoCompletion------->");
    }

    @Override
    public void onCompletion() {
        LogUtil.d("onCompletion------->");
    }

    @Override
    public void onBufferingUpdate(int percent) {
        LogUtil.d("onBufferingUpdate------->" + percent);
    }

    @Override
    public void onSeekComplete() {
        LogUtil.d("onSeekComplete------->");
    }

    @Override
    public void onError(int what, int extra) {
        // The what and extra codes are logged as raw integers without interpretation.
        LogUtil.d("onError------->" + what + " " + extra);
    }

    @Override
    public void onInfo(int what, int extra) {
        LogUtil.d("onInfo------->" + what + " " + extra);
    }

    @Override
    public void onVideoSizeChanged() {
        LogUtil.d("onVideoSizeChanged------->");
    }

    @Override
    public void onBackFullscreen() {
        LogUtil.d("onBackFullscreen------->");
    }

    @Override
    public void onVideoPause() {
        LogUtil.d("onVideoPause------->");
    }

    @Override
    public void onVideoResume() {
        LogUtil.d("onVideoResume------->");
    }

    /**
     * Overload that takes the seek flag; it logs the flag after the same prefix as the no-argument
     * version.
     */
    @Override
    public void onVideoResume(boolean seek) {
        LogUtil.d("onVideoResume------->" + seek);
    }
}

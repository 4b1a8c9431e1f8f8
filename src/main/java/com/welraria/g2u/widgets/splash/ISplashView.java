package com.welraria.g2u.widgets.splash;

import android.view.View;

public interface ISplashView {
    /**
     * 默认持续时间
     */
    int defaultDuration = 0;

    /**
     * 准备splash数据
     *
     * @param url splash链接
     */
    void prepareSplash(String url);

    /**
     * A non-zero overrideDuration wins over the media's own length. For example, (4000, 0) gives
     * 4000 and (4000, 3000) gives 3000.
     */
    default int changeDuration(int splashDuration, int overrideDuration) {
        return overrideDuration != 0 ? overrideDuration : splashDuration;
    }

    int getSplashDuration();

    /**
     * 开始显示
     */
    void onSplashStart();

    /**
     * 暂停显示
     */
    void onSplashPause();

    /**
     * 获得显示的view
     */
    View getSplashView();
}

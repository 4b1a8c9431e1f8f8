/*
 * Codes for the three splash views that SplashView.Builder.load can choose.
 */
package com.welraria.g2u.widgets.splash;

public interface SplashType {
    int VideoType = 0;
    int ImageType = 1;
    int GifType = 2;
}

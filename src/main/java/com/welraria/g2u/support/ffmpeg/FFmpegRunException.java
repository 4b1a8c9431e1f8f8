/*
 * Checked exception whose message carries a nonzero ffmpeg return code.
 */
package com.welraria.g2u.support.ffmpeg;

public class FFmpegRunException extends Exception {

    public FFmpegRunException(int code) {
        super(String.format("ffmpeg run error , code: " + code));
    }
}

/*
 * Runs an ffmpeg argument array through FFmpegCMD.ffmpegRun, either blocking via run or as an
 * RxJava Observable. The Observable emits the return code 0 on success, or an FFmpegRunException
 * carrying the nonzero code.
 */
package com.welraria.g2u.support.ffmpeg;

import com.foretree.player.libffmpeg.FFmpegCMD;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RxFFmpeg {

    public static Observable runAsync(String[] command) {
        return Observable.create((subscriber) -> {
            try {
                subscriber.onStart();
                int ret = FFmpegCMD.ffmpegRun(command);
                if (ret == 0) {
                    subscriber.onNext(ret);
                } else {
                    subscriber.onError(new FFmpegRunException(ret));
                }
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Blocks the calling thread and returns ffmpeg's raw exit code, where 0 means success.
     */
    public static int run(String[] command) {
        return FFmpegCMD.ffmpegRun(command);
    }
}

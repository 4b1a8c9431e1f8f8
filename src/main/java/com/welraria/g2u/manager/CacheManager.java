package com.welraria.g2u.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.utils.FileSizeUtil;
import com.welraria.g2u.utils.FileUtil;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's caches: the internal and external cache directories (Glide's disk cache lives in
 * the internal one) and the files made for sharing.
 */
public class CacheManager {

    /**
     * Emits the cache size as text, e.g. "12.30MB".
     */
    public static Observable<String> getAllCacheSize(Context context) {
        Context app = context.getApplicationContext();
        return Observable.fromCallable(() -> FileSizeUtil.formatSize(
                FileSizeUtil.sizeOf(app.getCacheDir()) + FileSizeUtil.sizeOf(app.getExternalCacheDir())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Empties Glide's caches and both cache directories, then emits true.
     */
    public static Observable<Boolean> clearAllCacheAsync(Context context) {
        Context app = context.getApplicationContext();
        return Observable.fromCallable(() -> {
            Glide.get(app).clearDiskCache();
            clearDirectory(app.getCacheDir());
            clearDirectory(app.getExternalCacheDir());
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(done -> Glide.get(app).clearMemory());
    }

    /**
     * Deletes, on a background thread, the files left over from earlier shares.
     */
    public static void clearShareCacheAsync(Context context) {
        Observable.fromCallable(() -> {
            clearDirectory(new File(PathHelper.getAppExportPath()));
            clearDirectory(new File(PathHelper.getExportPath()));
            return true;
        }).subscribeOn(Schedulers.io())
                .subscribe(done -> { }, Throwable::printStackTrace);
    }

    private static void clearDirectory(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.deleteDirectory(child.getAbsolutePath());
            }
        }
    }
}

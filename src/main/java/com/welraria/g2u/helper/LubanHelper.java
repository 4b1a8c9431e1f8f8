/*
 * Compresses images with the Luban library on an IO thread and delivers results on the Android
 * main thread. compress turns files into compressed copies in the external cache directory, with
 * one emission per file. compressMaterial prepares picked media entities: it compresses sources of
 * at least full-HD pixel count and writes a rotated copy when the media carries a rotation. It
 * updates each entity's path, size and orientation, and emits the whole list once.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.welraria.g2u.ui.adapter.entity.MediaEntity;
import com.welraria.g2u.utils.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class LubanHelper {

    /**
     * Gives the same c_ prefixed name that compress writes, so callers can predict the output file
     * name.
     */
    public static String getCompressFileName(File originalFile) {
        return String.format("c_%s", originalFile.getName());
    }

    public static Observable<File> compress(final Context context, final File file) {
        List<File> fileList = new ArrayList<File>();
        fileList.add(file);
        return compress(context, fileList);
    }

    /**
     * Reuses one Luban builder for all files. Each compressed file is emitted as soon as it is
     * written. The first exception ends the stream with onError, so later files are not
     * compressed.
     */
    public static Observable<File> compress(final Context context, final List<File> files) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                subscriber.onStart();
                try {
                    Luban.Builder builder = Luban.with(context);
                    for (File file : files) {
                        String cachePath = String.format("c_%s", file.getName());
                        File compressFile = builder.load(file).setTargetDir(PathHelper.getExternalCachePath()).get(cachePath);
                        subscriber.onNext(compressFile);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<List<MediaEntity>> compressMaterial(final Context context, final List<MediaEntity> files) {
        return Observable.create(new Observable.OnSubscribe<List<MediaEntity>>() {
            @Override
            public void call(Subscriber<? super List<MediaEntity>> subscriber) {
                subscriber.onStart();
                // Copies the list so the caller's list is not resized or reordered. The entities
                // themselves are shared, so their media beans are changed in place.
                List<MediaEntity> entities = new ArrayList<>(files);
                try {
                    Luban.Builder builder = Luban.with(context);
                    for (int i = 0; i < entities.size(); i++) {
                        MediaEntity mediaEntity = entities.get(i);
                        MediaBean mediaBean = mediaEntity.getMedia();
                        File file = new File(mediaBean.getOriginalPath());
                        if (isExceedFHD(mediaBean.getWidth(), mediaBean.getHeight())) {
                            // Only the first file of Luban's result is used. After compression the
                            // orientation is reset and the entity points at the cached copy.
                            List<File> fileList = builder.load(file).setTargetDir(PathHelper.getExternalCachePath()).get();
                            file = fileList.get(0);
                            entities.get(i).getMedia().setOrientation(0);
                            entities.get(i).getMedia().setOriginalPath(file.getAbsolutePath());
                        }
                        float orientation = mediaBean.getOrientation();
                        if (BitmapUtil.isRotate(orientation)) {
                            String filePath = String.format("rotate_%s", file.getName());
                            File returnFile = new File(PathHelper.getExternalCachePath(), filePath);
                            // Decodes the whole image, rotates it and saves it at quality 80 as
                            // rotate_<name> in the cache directory. Only a successful save updates
                            // the entity's path, size and orientation.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            Bitmap rotateBitmap = BitmapUtil.rotate(bitmap, orientation);
                            if (BitmapUtil.saveBitmap(rotateBitmap, returnFile.getAbsolutePath(), 80)) {
                                entities.get(i).getMedia().setOrientation(0);
                                entities.get(i).getMedia().setWidth(rotateBitmap.getWidth());
                                entities.get(i).getMedia().setHeight(rotateBitmap.getHeight());
                                entities.get(i).getMedia().setOriginalPath(returnFile.getAbsolutePath());
                            }
                        }
                        entities.set(i, entities.get(i));
                    }
                } catch (Exception e) {
                    // Errors are only printed. The list is still emitted with whatever changes
                    // were made before the failure, and onError is never called.
                    e.printStackTrace();
                }
                subscriber.onNext(entities);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Compares pixel counts, not sides. 1920*1080 is 2073600, so 1600 by 1300 (2080000) counts as
     * exceeding, while 2000 by 1000 (2000000) does not.
     */
    public static boolean isExceedFHD(int width, int height){
        return width*height >=1920*1080;
    }
}

/*
 * Loads local media buckets and pages of media through rxgalleryfinal's MediaUtils, doing the work
 * on the io scheduler and delivering results on the main thread. getAllMediaBucket returns the
 * library's bucket list with its first entry replaced by an all-images bucket whose cover is the
 * first image returned. getAllMediaByBucket maps the all-video and all-images IDs to the matching
 * typed query, sends other IDs to the mixed query, and wraps each result as a MediaEntity.
 */
package com.welraria.g2u.manager;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.Configuration;
import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.utils.MediaUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.adapter.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocalMediaManager {

    public static final String BUCKET_ID_ALL_VIDEO = String.valueOf(Integer.MIN_VALUE);
    /**
     * This ID differs from BUCKET_ID_ALL_VIDEO so callers can tell the two apart. The image query
     * itself is given BUCKET_ID_ALL_IMAGE_VALUE, which equals the video ID string.
     */
    public static final String BUCKET_ID_ALL_IMAGE = String.valueOf(-2147483647);
    public static final String BUCKET_ID_ALL_IMAGE_VALUE = String.valueOf(Integer.MIN_VALUE);
    public static final String  BUCKET_ID_ALL_MEDIA = String.valueOf(Integer.MAX_VALUE);

    /**
     * Number of items requested per page by getAllMediaByBucket.
     */
    public static final int PAGE_LIMIT = 48;

    public static BucketBean createBucket(String id,String name){
        BucketBean bucketBean = new BucketBean();
        bucketBean.setBucketId(id);
        bucketBean.setBucketName(name);
        return bucketBean;
    }

    public static Observable<List<BucketBean>> getAllMediaBucket(final Context context){
        return Observable.create(new Observable.OnSubscribe<List<BucketBean>>() {
            @Override
            public void call(Subscriber<? super List<BucketBean>> subscriber) {
                try {
                    subscriber.onStart();
                    BucketBean allImageBucket = createBucket(BUCKET_ID_ALL_IMAGE,context.getString(R.string.label_bucket_all_image));
                    //获取所有image的封面
                    List<MediaBean> firstMedia = MediaUtils.getMediaWithImageList(context, LocalMediaManager.BUCKET_ID_ALL_IMAGE_VALUE,1,1);
                    if (null != firstMedia && firstMedia.size() > 0) {
                        allImageBucket.setCover(firstMedia.get(0).getOriginalPath());
                    }

                    List<BucketBean> list = MediaUtils.getAllBucket(context, Configuration.MediaType.ALL);
                    // The library's first bucket is replaced by the all-images bucket. An empty
                    // list makes remove(0) throw, and the error is passed to onError.
                    list.remove(0);
                    list.add(0,allImageBucket);

                    subscriber.onNext(list);
                    subscriber.onCompleted();

                }catch (Exception e){
                    subscriber.onError(e);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<List<MediaEntity>> getAllMediaByBucket(final Context context, final String bucket, final int page){
        return Observable.create(new Observable.OnSubscribe<List<MediaEntity>>() {
            @Override
            public void call(Subscriber<? super List<MediaEntity>> subscriber) {
                try {
                    subscriber.onStart();
                    List<MediaBean> list;
                    // The page number is passed to MediaUtils unchanged, with PAGE_LIMIT items per
                    // page.
                    if(BUCKET_ID_ALL_VIDEO.equals(bucket)){
                        list = MediaUtils.getMediaWithVideoList(context, LocalMediaManager.BUCKET_ID_ALL_VIDEO,page,PAGE_LIMIT);
                    }else if(BUCKET_ID_ALL_IMAGE.equals(bucket)){
                        list = MediaUtils.getMediaWithImageList(context,LocalMediaManager.BUCKET_ID_ALL_IMAGE_VALUE ,page,PAGE_LIMIT);
                    }else{
                        list = MediaUtils.getMediaAllList(context, bucket,page,PAGE_LIMIT);
                    }
                    subscriber.onNext(convert(list));
                    subscriber.onCompleted();

                }catch (Exception e){
                    subscriber.onError(e);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static List<MediaEntity> convert(List<MediaBean> list){
        List<MediaEntity> mediaEntityList = new ArrayList<>();
        // Keeps the order of the beans, creating one MediaEntity for each.
        for (MediaBean bean : list){
            mediaEntityList.add(new MediaEntity(bean));
        }

        return mediaEntityList;
    }
}

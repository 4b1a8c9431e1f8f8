// Stands in for RxGalleryFinal's entry point: configures the media picker, starts the given picker activity and hands its results to a subscriber on the RxBus.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import rx.Subscription;

public class RxGalleryFinal {

    private static Configuration sConfiguration;
    private static Subscription sResultSubscription;

    private final Context mContext;
    private final Configuration mConfiguration = new Configuration();
    private Class<? extends Activity> mActivityClass;
    private RxBusResultSubscriber<BaseResultEvent> mSubscriber;

    private RxGalleryFinal(Context context) {
        mContext = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** The configuration of the picker opened last; the picker activity reads it. */
    public static Configuration getConfiguration() {
        return sConfiguration;
    }

    public RxGalleryFinal image() {
        mConfiguration.setMediaType(Configuration.MediaType.IMAGE);
        return this;
    }

    public RxGalleryFinal video() {
        mConfiguration.setMediaType(Configuration.MediaType.VIDEO);
        return this;
    }

    public RxGalleryFinal all() {
        mConfiguration.setMediaType(Configuration.MediaType.ALL);
        return this;
    }

    public RxGalleryFinal radio() {
        mConfiguration.setRadio(true);
        return this;
    }

    public RxGalleryFinal multiple() {
        mConfiguration.setRadio(false);
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        mConfiguration.setMaxSize(maxSize);
        return this;
    }

    public RxGalleryFinal hideCamera() {
        mConfiguration.setHideCamera(true);
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        mConfiguration.setImageLoaderType(imageLoaderType);
        return this;
    }

    public RxGalleryFinal setOnCheckMediaListener(OnCheckMediaListener listener) {
        mConfiguration.setOnCheckMediaListener(listener);
        return this;
    }

    public RxGalleryFinal setActivityClassName(Class<? extends Activity> activityClass) {
        mActivityClass = activityClass;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultSubscriber<BaseResultEvent> subscriber) {
        mSubscriber = subscriber;
        return this;
    }

    /** Starts the picker activity; results the picker posts on the RxBus go to the subscriber. */
    public void openGallery() {
        if (mActivityClass == null) {
            throw new IllegalStateException("setActivityClassName must name the picker activity");
        }
        sConfiguration = mConfiguration;
        if (sResultSubscription != null) {
            sResultSubscription.unsubscribe();
            sResultSubscription = null;
        }
        if (mSubscriber != null) {
            sResultSubscription = RxBus.getDefault().toObservable(BaseResultEvent.class).subscribe(mSubscriber);
        }
        Intent intent = new Intent(mContext, mActivityClass);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}

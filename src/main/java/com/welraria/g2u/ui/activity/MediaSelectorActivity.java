/*
 * Builds preconfigured RxGalleryFinal pickers that open this activity, and hosts the picker screen
 * by forwarding lifecycle, back, permission and state callbacks to a
 * MediaSelectorActivityDelegate. Every static factory sets the Glide image loader and this class
 * as the picker activity, and the caller adds options to the returned builder or opens the picker
 * from it. The delegate is created in onCreate, so each forwarding method relies on onCreate
 * having run first, and the library reaches the same delegate through getMediaActivityDelegate.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.finalteam.rxgalleryfinal.OnCheckMediaListener;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.welraria.g2u.R;
import com.welraria.g2u.support.listener.OnMultiCheckCardMaterialListener;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.ui.base.delegate.impl.MediaSelectorActivityDelegate;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.rxgalleryfinal.IMediaActivityDelegate;
import com.welraria.rxgalleryfinal.MediaActivityDelegate;

public class MediaSelectorActivity extends BaseCompatActivity implements IMediaActivityDelegate {



    /**
     * Created in onCreate and kept for the activity's lifetime; it is null before then.
     */
    private MediaSelectorActivityDelegate mDelegate;


    /**
     * Single-choice picker over all media types with the camera entry hidden; a null subscriber is
     * replaced by MediaResultSubscriber, which only logs the picked path and MIME type.
     */
    public static RxGalleryFinal get(Activity activity, OnCheckMediaListener onCheckMediaListener, RxBusResultSubscriber<BaseResultEvent> rxBusResultSubscriber) {
        return RxGalleryFinal.with(activity)
                .imageLoader(ImageLoaderType.GLIDE)
                .setActivityClassName(MediaSelectorActivity.class)
                .subscribe(rxBusResultSubscriber == null ? new MediaResultSubscriber() : rxBusResultSubscriber)
                .setOnCheckMediaListener(onCheckMediaListener)
                .hideCamera()
                .all()
                .radio();
    }

    /**
     * Bare builder with only the loader and activity class set, so media type, selection mode,
     * listener and subscriber are left to the caller.
     */
    public static RxGalleryFinal get(Activity activity) {
        return RxGalleryFinal.with(activity)
                .imageLoader(ImageLoaderType.GLIDE).setActivityClassName(MediaSelectorActivity.class);
    }

    /**
     * Like the bare builder but with the camera hidden and all media types; selection mode,
     * listener and subscriber are not set here.
     */
    public static RxGalleryFinal with(Activity activity) {
        return RxGalleryFinal.with(activity)
                .imageLoader(ImageLoaderType.GLIDE)
                .setActivityClassName(MediaSelectorActivity.class)
                .hideCamera()
                .all();
    }

    /**
     * Multi-choice picker limited to images, with maxSize passed as the selection cap. The
     * listener is accepted where an OnCheckMediaListener is expected, and a null subscriber falls
     * back as in the single-choice factory.
     */
    public static RxGalleryFinal with(Activity activity, int maxSize, OnMultiCheckCardMaterialListener listener, RxBusResultSubscriber<BaseResultEvent> rxBusResultSubscriber) {
        return RxGalleryFinal.with(activity)
                .imageLoader(ImageLoaderType.GLIDE)
                .setActivityClassName(MediaSelectorActivity.class)
                .image()
                .multiple()
                .maxSize(maxSize)
                .setOnCheckMediaListener(listener)
                .subscribe(rxBusResultSubscriber == null ? new MediaResultSubscriber() : rxBusResultSubscriber);
    }


    // Fallback subscriber used when the caller passes none; only logs a single-choice result.
    private static class MediaResultSubscriber extends RxBusResultSubscriber<BaseResultEvent> {

        @Override
        protected void onEvent(BaseResultEvent baseResultEvent) throws Exception {
            // Any other event type is ignored.
            if (baseResultEvent instanceof ImageRadioResultEvent) {
                ImageRadioResultEvent event = (ImageRadioResultEvent) baseResultEvent;
                ImageCropBean imageCropBean = event.getResult();
                LogUtil.d("MediaResultSubscriber-------------->" + imageCropBean.getOriginalPath() + " " + imageCropBean.getMimeType());
            }
        }


    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate saves after the framework, so its entries go into the same bundle.
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mDelegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Delegate cleanup runs after the framework teardown.
        mDelegate.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_media_selector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before the state, back, permission and destroy callbacks run, since
        // each one dereferences mDelegate without a null check.
        mDelegate = new MediaSelectorActivityDelegate(this);

        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onAfterViews() {

    }


    @Override
    public void onBackPressed() {
        // Default back handling runs only when the delegate returns true; on false the press stops
        // at the delegate.
        if (mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on unchanged for the delegate to handle.
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public MediaActivityDelegate getMediaActivityDelegate() {
        // Returns the concrete delegate typed as the library's MediaActivityDelegate; it is null
        // if called before onCreate.
        return mDelegate;
    }


}

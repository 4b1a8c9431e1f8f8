/*
 * Shows one banner image in a padded RelativeLayout, loading a still picture or an animated GIF
 * with Glide by the model's image type, and reports clicks to an IBannerListener. Content and the
 * click handler appear only after initData. The IViewLifecycle callbacks, driven by
 * BannerViewPager, start and stop any GifDrawable being shown and free image memory on destroy.
 * mCurrentID holds the last shown model's id, used here only in log messages.
 */
package com.welraria.g2u.widgets.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.model.BannerModel;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.support.glide.GIFLoadTarget;
import com.welraria.g2u.support.glide.GIFProgressTarget;
import com.welraria.g2u.support.glide.MediaListGlideModule;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.progress.CircleProgressBar;

import java.io.File;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BannerView extends RelativeLayout implements IViewLifecycle {
    private static final String TAG = BannerView.class.getSimpleName();
    /**
     * The listener is read at click time, so it may be set before or after initData.
     */
    public void setBannerListener(IBannerListener listener) {
        this.listener = listener;
    }
    /**
     * Last model given to initData, kept even when null or without a source, and returned by
     * getBannerModel.
     */
    BannerModel mBannerModel;
    @BindView(R.id.gif_content_giv)
    GifImageView content_giv;
    @BindView(R.id.gif_progress) CircleProgressBar gif_progress;
    private IBannerListener listener;

    int mCurrentID;

    public interface IBannerListener {
        void onChoice(BannerModel model);
    }

    public BannerView(Context context) {
        super(context);
        setUp();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    @TargetApi(21)
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * Shared by all four constructors: inflates the layout into this view, binds the child fields
     * and sets match-parent RecyclerView.LayoutParams.
     */
    private void setUp(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_banner,this);
        ButterKnife.bind(this,this);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);

        //根据比例换算
        int padding = (int)(DensityUtil.dip2px(getContext(), 7.4f) * App.getBaseScale());
        setPadding(padding,padding,padding,padding);
    }

    /**
     * A model is shown only when non-null with a non-empty src; anything else clears the image,
     * paints the banner color and removes the click handler, so no earlier picture stays visible.
     */
    public void initData(BannerModel model){
        this.mBannerModel = model;
        if(mBannerModel != null && mBannerModel.getSrc() != null && mBannerModel.getSrc().length() > 0){
            // The id changes only for shown models, so after an empty one the logs keep the
            // previous id.
            mCurrentID = mBannerModel.getId();
            String url = mBannerModel.getSrc();
            // Types other than PhotoType and GIFType load nothing but still get the click handler
            // below.
            switch (mBannerModel.getImageType()){
                case BannerViewPager.IImageType.PhotoType:
                    // Photos load by URL straight into the GifImageView, with a loading color as
                    // placeholder and disk caching on.
                    Glide.with(getContext())
                            .load(url)
                            .placeholder(R.color.colorLoading)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(content_giv);
                break;
                case BannerViewPager.IImageType.GIFType:
                    // GIFs are fetched as a raw File through the OkHttp loader, keyed by
                    // CacheKeyGlideUrl, at high priority and outside the memory cache; the
                    // GIFProgressTarget receiving it carries the photo id and URL and wraps a
                    // GIFLoadTarget for the image view.
                    GIFLoadTarget target = new GIFLoadTarget(content_giv);
                GIFProgressTarget gifProgressTarget = new GIFProgressTarget(target,null,null);
                    gifProgressTarget.setPhotoID(String.valueOf(model.getId()));
                    gifProgressTarget.setModel(url);

                    Glide.with(getContext())
                            .using(MediaListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                            .load(new CacheKeyGlideUrl(url))
                            .as(File.class)
                            .placeholder(R.color.colorBanner)
                            .skipMemoryCache(true)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(gifProgressTarget);
            
                    break;
            }
    
            // Each call installs a new handler in place of the old; it sends mBannerModel as it is
            // at click time.
            this.setOnClickListener(v -> {
                if(listener != null){
                    listener.onChoice(mBannerModel);
                }
            });
        }else{
            content_giv.setImageDrawable(null);
            content_giv.setBackgroundColor(getContext().getResources().getColor(R.color.colorBanner));
            this.setOnClickListener(null);
        }
    }

    public BannerModel getBannerModel(){
        return mBannerModel;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        LogUtil.d(TAG,"onResume => " + mCurrentID);
        // Only GifDrawable content has playback to restart.
        if(content_giv != null){
            Drawable drawable = content_giv.getDrawable();
            if (drawable instanceof GifDrawable) ((GifDrawable)drawable).start();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        LogUtil.d(TAG,"onStop => " + mCurrentID);
        if(content_giv != null){
            Drawable drawable = content_giv.getDrawable();
            if (drawable instanceof GifDrawable) ((GifDrawable)drawable).stop();
        }
    }


    /**
     * Both destroy callbacks do the same release, and the isRecycled check keeps a bitmap from
     * being recycled twice.
     */
    @Override
    public void onDestroyView() {
        LogUtil.d(TAG,"onDestroyView => " + mCurrentID);
        recycle();
    }

    @Override
    public void onDestroyAll() {
        LogUtil.d(TAG,"onDestroyAll => " + mCurrentID);
        recycle();
    }

    /**
     * Frees the memory behind the drawable being shown; the drawable itself stays set on the image
     * view.
     */
    private void recycle(){
        // 释放 GifDrawable
        if(content_giv != null){
            Drawable drawable = content_giv.getDrawable();
            if(drawable != null){
                if (drawable instanceof GifDrawable) ((GifDrawable)drawable).recycle();
                else if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if(bitmap != null && !bitmap.isRecycled())bitmap.recycle();
                }

            }
        }
    }
}

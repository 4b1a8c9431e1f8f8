/*
 * Binds each sticker cell by downloading the sticker file through Glide as a raw File and then
 * choosing how to show it from the file path. Each bind creates a new download callback and
 * records it as the holder's current one in mCurrentCallbacks. Only that callback may touch the
 * views when the file arrives, so results from earlier binds of a recycled holder are dropped.
 * Only files decoded as GifDrawable (neither .webp nor static) get a click handler. Depending on
 * mSaleWay, that handler either shows an upgrade toast or posts an AddStickerMessageEvent.
 */
package com.welraria.g2u.ui.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemStickerListBinding;
import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.StickerGroupModel;
import com.welraria.g2u.support.event.AddStickerMessageEvent;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.support.glide.EmptyLoadTarget;
import com.welraria.g2u.support.glide.EmptyProgressTarget;
import com.welraria.g2u.support.glide.MediaListGlideModule;
import com.welraria.g2u.support.glide.OnMediaDownloadCallback;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

public class StickerListAdapter extends
        DataBindingRecyclerAdapter<StickerGroupModel.StickerModel, ItemStickerListBinding> {
    public static final String TAG = StickerListAdapter.class.getSimpleName();

    /**
     * Sale mode passed to the constructor; 0 makes a tapped GIF sticker show an upgrade toast, and
     * any other value posts the sticker and its file path as an event.
     */
    int mSaleWay;

    /**
     * Maps each holder to the callback of its most recent bind. Each bind replaces the entry, so a
     * callback compares itself with the entry to tell whether it is still current; weak keys let
     * holders that are gone drop out of the map.
     */
    private final Map<DataBindingRecyclerHolder<ItemStickerListBinding>, OnMediaDownloadCallback> mCurrentCallbacks = new WeakHashMap<>();

    public StickerListAdapter(List<StickerGroupModel.StickerModel> models, int type) {
        super(models);
        mSaleWay = type;
    }

    @Override
    public void onBindViewHolder(final DataBindingRecyclerHolder<ItemStickerListBinding> holder, int position, final StickerGroupModel.StickerModel item) {

        // Parsed address of the sticker file, used both as the target's model and as the URL Glide
        // downloads and caches under.
        String model = DomainHelper.parse(item.getFile());

        //媒体下载状态回调，成功或失败
        final OnMediaDownloadCallback callback = new OnMediaDownloadCallback() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                LogUtil.d(TAG, "onLoadFailed");
            }

            @Override
            public void onConnecting() {
                LogUtil.d(TAG, "onConnecting");
            }

            @Override
            public void onDownloading(long bytesRead, long totalBytes) {
                LogUtil.d(TAG, "onDownloading => progress:" + ((bytesRead * 1f) / totalBytes));
            }

            @Override
            public void onDownloaded() {
                LogUtil.d(TAG, "onDownloaded");
            }

            @Override
            public void onDelivered() {
                LogUtil.d(TAG, "onDelivered");
            }

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                LogUtil.d(TAG, "onResourceReady => filePath:" + resource.getPath());
                // A recycled holder may have been rebound to another sticker since this download
                // started, and this older result must not overwrite the newer sticker.
                if (mCurrentCallbacks.get(holder) != this) {
                    return;
                }
                final String filePath = resource.getPath();
                // The display path depends on the file: .webp goes straight in by URI, static
                // images are loaded again through Glide, and anything else is decoded as an
                // animated GIF.
                if (filePath.endsWith(".webp")) {
                    holder.binding.ivStickerGif.setImageURI(Uri.parse(filePath));
                } else if (ImageHelper.isStaticImage(filePath)) {
                    Glide.with(holder.itemView.getContext()).load(filePath).into(holder.binding.ivStickerGif);
                } else {
                    GifDrawable gifDrawable = null;
                    try {
                        // If decoding throws IOException, the view stays empty and no click
                        // listener is attached.
                        gifDrawable = new GifDrawable(filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    holder.binding.ivStickerGif.setImageDrawable(gifDrawable);
                    holder.binding.ivStickerGif.setOnClickListener((v) -> {
                        if (mSaleWay == 0) {
                            G2UT.showToastError(holder.itemView.getContext(), ResourcesHelper.getString(R.string.message_upgrade));
                        } else {
                            EventBus.getDefault().post(new AddStickerMessageEvent(item, filePath));
                        }
                    });
                }
            }
        };

        // Clear the old image and click listener before registering the new callback, so a
        // recycled cell shows nothing and reacts to nothing until its own file arrives.
        holder.binding.ivStickerGif.setImageDrawable(null);
        holder.binding.ivStickerGif.setOnClickListener(null);
        mCurrentCallbacks.put(holder, callback);

        // The target wraps a throwaway View rather than the ImageView, so Glide only hands the
        // File to the callback and never draws into the cell itself.
        EmptyProgressTarget target = new EmptyProgressTarget(new EmptyLoadTarget(new View(holder.itemView.getContext()), callback), callback);
        target.setModel(model);

        // Fetch the source bytes through the OkHttp loader, deliver them as a File, and keep the
        // original download in the disk cache.
        Glide.with(holder.itemView.getContext())
                .using(MediaListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                .load(new CacheKeyGlideUrl(model))
                .as(File.class)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(target);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sticker_list;
    }
}

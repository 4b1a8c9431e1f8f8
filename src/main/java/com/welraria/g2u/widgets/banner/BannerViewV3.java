/*
 * Shows one banner item as a padded, full-size cell holding a GIF-capable image view, whose cover
 * image is loaded through GlidePlus after DomainHelper resolves its URL. initData binds the model,
 * starts the load and wires a click that reports the bound model to the listener set with
 * setBannerListener. The IViewLifecycle callbacks start the GIF on resume, stop it on stop and
 * recycle the shown drawable on either destroy callback, so after a destroy the view holds a
 * recycled image.
 */
package com.welraria.g2u.widgets.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutBannerV3Binding;
import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.model.NewBannerModel;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.alnorio.support.glide.GlidePlus;

import pl.droidsonroids.gif.GifDrawable;

public class BannerViewV3 extends RelativeLayout implements IViewLifecycle {


    private LayoutBannerV3Binding mBinding;
    private String domain;
    private IBannerListener listener;

    /**
     * Returns the model last passed to initData, or null before the first initData call.
     */
    public NewBannerModel.DataBean getBannerModel() {
        return mBinding.getData();
    }

    public void setBannerListener(IBannerListener listener) {
        this.listener = listener;
    }

    public BannerViewV3(Context context) {
        super(context);
        setUp();
    }

    public BannerViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BannerViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(21)
    public BannerViewV3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    private void setUp() {
        if (domain == null) {
            domain = ClientConfigManger.getInstance(getContext()).getDomain();
        }
        // Attaches the inflated layout to this RelativeLayout; every later use of mBinding depends
        // on this having run in the constructor.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_banner_v3, this, true);
        // RecyclerView layout params let the view be added directly as a list item that fills its
        // parent.
        this.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        // 7.4dp converted to pixels and scaled by the app's base scale, then truncated by the int
        // cast; at scale 1.0 it is simply 7.4dp in pixels.
        int padding = (int) (DensityUtil.dip2px(getContext(), 7.4f) * App.getBaseScale());
        setPadding(padding, padding, padding, padding);
    }

    public void initData(@NonNull final NewBannerModel.DataBean bannerModel) {
        mBinding.setData(bannerModel);
        try {
            String sourceUrl = bannerModel.getCover();
            sourceUrl = DomainHelper.parse(sourceUrl);
            // Placeholder and error share one colour, so a failed load looks the same as one still
            // loading.
            GlidePlus.with(getContext()).gifPlus()
                    .glide().load(sourceUrl)
                    .placeholder(R.color.colorLoading)
                    .error(R.color.colorLoading)
                    .into(mBinding.gifContentGiv);
            // The listener field is read at click time, so setBannerListener may be called before
            // or after initData.
            setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChoice(bannerModel);
                }
            });
        } catch (Exception e) {
            // Any exception from URL parsing or load setup is only logged, and no new click
            // listener is set for this model.
            e.printStackTrace();
            LogUtil.e("--->", "格式不对");
        }
    }


    @Override
    public void onResume() {
        // Only an animated GifDrawable is restarted; a static bitmap or an empty view is left as
        // is.
        if (mBinding.gifContentGiv != null) {
            Drawable drawable = mBinding.gifContentGiv.getDrawable();
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).start();
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        if (mBinding.gifContentGiv != null) {
            Drawable drawable = mBinding.gifContentGiv.getDrawable();
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
            }
        }
    }

    @Override
    public void onDestroyView() {
        recycle();
    }

    @Override
    public void onDestroyAll() {
        recycle();
    }

    private void recycle() {
        // 回收资源
        if (mBinding.gifContentGiv == null) {
            return;
        }
        // Shared by both destroy callbacks; a view with no drawable has nothing to free.
        Drawable drawable = mBinding.gifContentGiv.getDrawable();
        if (drawable == null) {
            return;
        }
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).recycle();
        } else if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // 防止重复回收导致报空
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Receives the model of the banner that was clicked.
     */
    public interface IBannerListener {
        void onChoice(NewBannerModel.DataBean item);
    }
}

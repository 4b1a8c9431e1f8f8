/*
 * Swaps card fonts for replacement fonts using a lookup table fetched from the server. init
 * downloads the table into the OkGo cache under a key derived from a batch number.
 * getSwitchFontModel later reads that cached entry back, using the batch number stored in the
 * "client_config" preferences, and holds it in mSwitchModel. replaceFont then consults
 * mSwitchModel, so it only replaces anything after getSwitchFontModel has loaded a table. Both
 * load steps swallow their failures, which leaves the previous table, or none, in place.
 */
package com.welraria.g2u.manager;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.card.CardFontModel;
import com.welraria.g2u.model.card.SwitchFontModel;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.SharePreferenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.Objects;

public class SwitchFontManager {

    private static SwitchFontManager mInstance;

    private static final String TAG = "SwitchFontManager";

    /**
     * Holds the lookup table loaded by getSwitchFontModel. While it is null, replaceFont returns
     * its input unchanged.
     */
    private SwitchFontModel mSwitchModel;

    private SwitchFontManager() {

    }

    public static SwitchFontManager getInstance() {
        if (mInstance == null) {
            synchronized (SwitchFontManager.class) {
                if (mInstance == null) {
                    mInstance = new SwitchFontManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * IF_NONE_CACHE_REQUEST with cacheTime -1 means each batch is downloaded only once and then
     * kept without expiry. A new batch number gives a new cache key and therefore a fresh
     * download. The subscriber only logs the result, because the table is read back from the cache
     * and not from this callback.
     */
    public void init(int batch) {
        LogUtil.d(TAG, "初始化字体对照表==>" + batch);
        String url = UrlHelper.getFontChainList();

        OkGo.get(url)
                .cacheKey(UrlHelper.getFontChainKey(batch))
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(-1L)
                .execute(RxCacheCallback.create(SwitchFontModel.class, new SilentSubscriber<SwitchFontModel>() {
                    @Override
                    public void onNextResponse(SwitchFontModel switchFontModel) {
                        super.onNextResponse(switchFontModel);
                        LogUtil.d(TAG, switchFontModel);
                    }
                }));
    }

    /**
     * Reads the cached table for the batch currently stored in preferences. If the read throws,
     * the exception is printed and mSwitchModel keeps its earlier value. The method returns the
     * singleton so calls can be chained, for example
     * getInstance().getSwitchFontModel(ctx).replaceFont(font).
     */
    public SwitchFontManager getSwitchFontModel(Context context) {
        //初始化字体替换对照从然后尝试从本地获取字体替换列表
        try {
            String key = UrlHelper.getFontChainKey(getFontChainBatch(context));
            mSwitchModel = com.lzy.okgo.cache.CacheManager.INSTANCE.get(key, SwitchFontModel.class).getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mInstance;
    }

    /**
     * The batch defaults to 0 when the preference has never been written, so the key is built from
     * batch 0 in that case.
     */
    public int getFontChainBatch(Context context) {
        return SharePreferenceUtil.getPrefs(context, "client_config").getInt("font_chain_batch", 0);
    }

    /**
     * Scans the table in order and converts the first entry whose source font name equals the
     * card's font name. Objects.equals treats two null names as a match. If nothing matches, or
     * the scan throws, the original font object is returned.
     */
    public CardFontModel replaceFont(CardFontModel originFont) {
        //字体对照不为空进行尝试替换
        if (mSwitchModel != null) {
            try {
                for (SwitchFontModel.SwitchModel model : mSwitchModel.getData()) {
                    if (Objects.equals(originFont.getFontName(), model.getSrc().getFontName())) {
                        LogUtil.d(TAG, "replace success == > " + originFont.getFileName() + " ===> " + model.getDest().getName());
                        return CardFontModel.converChain(model);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d(TAG, "replace failure == > ");
            }
        }

        return originFont;
    }
}

/*
 * Keeps the layout and the checked text view shown for each social share platform. Later code
 * looks up a platform's views by its SHARE_MEDIA key.
 */
package com.welraria.g2u.helper;

import android.view.View;
import android.widget.CheckedTextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号绑定Helper类
 */

public class AccountBindHelper {
    private Map<SHARE_MEDIA, PlatformViewHolder> mHolderMap = new HashMap<>();

    /**
     * Binding the same platform again replaces its earlier holder in the map.
     */
    public void bind(SHARE_MEDIA shareMedia, View layoutPlatform, CheckedTextView viewPlatform) {
        mHolderMap.put(shareMedia, new PlatformViewHolder(layoutPlatform, viewPlatform));
    }

    /**
     * Returns null for a platform that was never bound.
     */
    public PlatformViewHolder getPlatformViewHolder(SHARE_MEDIA shareMedia) {
        return mHolderMap.get(shareMedia);
    }

    public static class PlatformViewHolder {
        public View layoutPlatform;
        public CheckedTextView viewPlatform;

        public PlatformViewHolder(View layoutPlatform, CheckedTextView viewPlatform) {
            this.layoutPlatform = layoutPlatform;
            this.viewPlatform = viewPlatform;
        }
    }
}

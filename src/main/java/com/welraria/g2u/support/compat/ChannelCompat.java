/*
 * Returns the install channel. It prefers the value Walle reads from the package and falls back to
 * the UMENG_CHANNEL manifest meta-data when that value is empty. Any exception yields an empty
 * string.
 */
package com.welraria.g2u.support.compat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welraria.g2u.utils.AppInfo;
import com.meituan.android.walle.WalleChannelReader;

public class ChannelCompat {

    public static String getChannel(Context context) {
        return getChannel(context, false);
    }

    public static String getChannel(Context context, boolean showLog) {
        try {
            String channel = WalleChannelReader.getChannel(context);
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the manifest value.
            if (TextUtils.isEmpty(channel)) {
                channel = AppInfo.getMetaDataValue(context, "UMENG_CHANNEL");
                if (showLog) Log.d("Channel----->", "AndroidManifest " + channel);
            } else {
                if (showLog) Log.d("Channel----->", "Walle " + channel);
            }
            return channel;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

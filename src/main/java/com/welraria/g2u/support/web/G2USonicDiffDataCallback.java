/*
 * Receives the diff data that sonicBegin requests from the session and writes it to the web debug
 * log.
 */
package com.welraria.g2u.support.web;

import com.welraria.g2u.utils.LogUtil;
import com.tencent.sonic.sdk.SonicDiffDataCallback;

public class G2USonicDiffDataCallback implements SonicDiffDataCallback {
    @Override
    public void callback(String diffData) {
        LogUtil.d("web", diffData);
    }
}

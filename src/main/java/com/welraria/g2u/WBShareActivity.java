/*
 * Inherits the Weibo share callback handling unchanged, adding nothing.
 */
package com.welraria.g2u;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}

// Stands in for Tencent Sonic's SonicSessionConnectionInterceptor (supplies a session's connection).
package com.tencent.sonic.sdk;

import android.content.Intent;

public abstract class SonicSessionConnectionInterceptor {
    public abstract SonicSessionConnection getConnection(SonicSession session, Intent intent);
}

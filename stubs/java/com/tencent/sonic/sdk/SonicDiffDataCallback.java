// Stands in for Tencent Sonic's SonicDiffDataCallback.
package com.tencent.sonic.sdk;

public interface SonicDiffDataCallback {
    void callback(String diffData);
}

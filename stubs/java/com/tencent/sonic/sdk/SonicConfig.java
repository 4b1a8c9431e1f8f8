// Stands in for Tencent Sonic's SonicConfig (engine settings; the stand-in has none to set).
package com.tencent.sonic.sdk;

public class SonicConfig {
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}

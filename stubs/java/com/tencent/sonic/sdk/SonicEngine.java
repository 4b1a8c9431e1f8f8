// Stands in for Tencent Sonic's SonicEngine: makes sessions that load pages straight into the WebView.
package com.tencent.sonic.sdk;

import java.util.HashMap;
import java.util.Map;

public class SonicEngine {
    private static SonicEngine instance;
    private final SonicRuntime runtime;
    private final SonicConfig config;
    private final Map<String, SonicSessionConfig> preloaded = new HashMap<>();

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) instance = new SonicEngine(runtime, config);
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        return instance;
    }

    public SonicRuntime getRuntime() {
        return runtime;
    }

    /** Remembers the settings for url, so a later createSession for it finds them. */
    public synchronized boolean preCreateSession(String url, SonicSessionConfig sessionConfig) {
        // Only the settings are kept here, whereas Sonic's preCreateSession also starts fetching
        // the page so that it is ready when the WebView asks.
        if (url == null || preloaded.containsKey(url)) return false;
        preloaded.put(url, sessionConfig);
        return true;
    }

    public synchronized SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null) return null;
        SonicSessionConfig pre = preloaded.remove(url);
        if (!runtime.isSonicUrl(url)) return null;
        return new SonicSession(url, sessionConfig != null ? sessionConfig : pre, runtime);
    }
}

// Stands in for Tencent Sonic's SonicSession: loads its page straight into the bound session client (through the connection interceptor when one is set).
package com.tencent.sonic.sdk;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SonicSession {
    public final String srcUrl;
    private final SonicSessionConfig config;
    private final SonicRuntime runtime;
    private SonicSessionClient client;
    private SonicSessionConnection connection;
    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config, SonicRuntime runtime) {
        this.srcUrl = url;
        this.config = config;
        this.runtime = runtime;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (this.client != null) return false;
        this.client = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    /**
     * Unlike Sonic, which starts reading cache and network on a worker thread as soon as the
     * session is made, this stub waits until the client is ready and then does the cache lookup
     * and the connection on the calling thread.
     */
    boolean onClientReady() {
        if (destroyed || client == null) return false;
        String cached = config.cacheInterceptor == null ? null : config.cacheInterceptor.getCacheData(this);
        if (cached != null) {
            client.loadDataWithBaseUrlAndHeader(srcUrl, cached, "text/html", "utf-8", srcUrl, new HashMap<>());
            return true;
        }
        if (config.connectionInterceptor != null) {
            connection = config.connectionInterceptor.getConnection(this, null);
            int code = connection.connect();
            if (code == SonicConstants.ERROR_CODE_SUCCESS) {
                try {
                    client.loadDataWithBaseUrlAndHeader(srcUrl, read(connection.getResponseStream()), "text/html", "utf-8",
                            srcUrl, headers(connection.getResponseHeaderFields()));
                    return true;
                } catch (Exception e) {
                    code = SonicConstants.ERROR_CODE_UNKNOWN;
                } finally {
                    connection.disconnect();
                }
            }
            if (runtime != null) runtime.notifyError(client, srcUrl, code);
        }
        client.loadUrl(srcUrl, null);
        return true;
    }

    public void onClientPageFinished(String url) {
        if (runtime != null) runtime.log("SonicSession", Log.DEBUG, "page finished " + url);
    }

    public void destroy() {
        destroyed = true;
        if (connection != null) connection.disconnect();
        client = null;
    }

    private static String read(BufferedInputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static HashMap<String, String> headers(Map<String, List<String>> fields) {
        HashMap<String, String> headers = new HashMap<>();
        if (fields != null) {
            for (Map.Entry<String, List<String>> field : fields.entrySet()) {
                if (field.getKey() != null && field.getValue() != null && !field.getValue().isEmpty()) {
                    headers.put(field.getKey(), field.getValue().get(0));
                }
            }
        }
        return headers;
    }
}

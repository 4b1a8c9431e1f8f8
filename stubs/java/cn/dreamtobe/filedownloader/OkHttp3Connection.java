// Stands in for filedownloader-okhttp3-connection (OkHttp3Connection): FileDownloader's connection on OkHttp, URLs mapped by HostMapper.
package cn.dreamtobe.filedownloader;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.lzy.okgo.HostMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttp3Connection implements FileDownloadConnection {
    private final OkHttpClient client;
    private final Request.Builder requestBuilder;
    private Request request;
    private Response response;

    public OkHttp3Connection(String url, OkHttpClient client) {
        this.client = client;
        this.requestBuilder = new Request.Builder().url(url);
    }

    @Override
    public void addHeader(String name, String value) {
        requestBuilder.addHeader(name, value);
    }

    @Override
    public boolean dispatchAddResumeOffset(String etag, long offset) {
        return false;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (response == null) throw new IOException("Please invoke #execute first!");
        return response.body().byteStream();
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        if (request == null) request = requestBuilder.build();
        return request.headers().toMultimap();
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return response == null ? null : response.headers().toMultimap();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return response == null ? null : response.header(name);
    }

    @Override
    public boolean setRequestMethod(String method) throws ProtocolException {
        requestBuilder.method(method, null);
        return true;
    }

    @Override
    public void execute() throws IOException {
        if (request == null) request = requestBuilder.build();
        response = client.newCall(request).execute();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (response == null) throw new IllegalStateException("Please invoke #execute first!");
        return response.code();
    }

    @Override
    public void ending() {
        request = null;
        if (response != null) {
            response.close();
            response = null;
        }
    }

    public static class Creator implements FileDownloadHelper.ConnectionCreator {
        private OkHttpClient client;

        @Override
        public FileDownloadConnection create(String url) throws IOException {
            synchronized (this) {
                // The client is built lazily and always gets a HostMapper interceptor, and there
                // is no way to pass in an OkHttpClient.Builder. The public Creator has
                // constructors that take a builder for the client it makes.
                if (client == null) client = new OkHttpClient.Builder().addInterceptor(new HostMapper()).build();
            }
            return new OkHttp3Connection(url, client);
        }
    }
}

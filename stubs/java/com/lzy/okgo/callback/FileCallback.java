// Stands in for OkGo 2.x's FileCallback: writes the body to a file, reporting download progress on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        // With no name given, the file name here comes only from the URL's last path segment.
        // OkGo's file converter first looks for a file name in the response's Content-Disposition
        // header.
        String name = destFileName != null ? destFileName : response.request().url().pathSegments()
                .get(response.request().url().pathSize() - 1);
        File file = new File(dir, name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long start = System.currentTimeMillis();
        long last = 0;
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - last >= 100 || current == total) {
                    last = now;
                    post(current, total, now - start);
                }
            }
        } finally {
            response.close();
        }
        if (total < 0) post(current, total, System.currentTimeMillis() - start);
        return file;
    }

    private void post(final long current, final long total, long elapsed) {
        final float progress = total > 0 ? current * 1f / total : -1f;
        final long speed = elapsed > 0 ? current * 1000 / elapsed : current;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(current, total, progress, speed));
    }
}

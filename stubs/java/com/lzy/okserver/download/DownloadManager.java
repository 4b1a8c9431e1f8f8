// Stands in for okserver's DownloadManager: downloads tasks to files in a target folder through OkGo's client.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, DownloadInfo> infos = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private String targetFolder;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public synchronized String getTargetFolder() {
        return targetFolder;
    }

    public synchronized DownloadInfo getDownloadInfo(String taskKey) {
        return infos.get(taskKey);
    }

    /** Stops the task and forgets it; a file it left unfinished is deleted. */
    public synchronized void removeTask(String taskKey) {
        Call call = calls.remove(taskKey);
        if (call != null) call.cancel();
        DownloadInfo info = infos.remove(taskKey);
        if (info != null && info.getState() != DownloadInfo.FINISH && info.getTargetPath() != null) {
            new File(info.getTargetPath()).delete();
        }
    }

    public synchronized void addTask(String fileName, String taskKey, BaseRequest request, DownloadListener listener) {
        if (calls.containsKey(taskKey)) return;
        final DownloadInfo info = new DownloadInfo();
        info.setTaskKey(taskKey);
        info.setUrl(request.getUrl());
        info.setFileName(fileName);
        info.setTargetFolder(targetFolder);
        info.setTargetPath(new File(targetFolder, fileName).getAbsolutePath());
        infos.put(taskKey, info);
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(request.buildRequest());
        } catch (Exception e) {
            error(info, listener, e);
            return;
        }
        calls.put(taskKey, call);
        OkGo.getInstance().getExecutor().execute(() -> download(info, call, listener));
    }

    /**
     * Each run writes the file from byte zero and keeps task state only in these maps. okserver
     * saves tasks in a database and resumes a download from its stored length with a Range header.
     */
    private void download(DownloadInfo info, Call call, DownloadListener listener) {
        info.setState(DownloadInfo.DOWNLOADING);
        File file = new File(info.getTargetPath());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            ResponseBody body = response.body();
            long total = body.contentLength();
            info.setTotalLength(total);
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
                    info.setDownloadLength(current);
                    info.setProgress(total > 0 ? current * 1f / total : 0f);
                    info.setNetworkSpeed(now > start ? current * 1000 / (now - start) : current);
                    if (now - last >= 100) {
                        last = now;
                        OkGo.getInstance().getDelivery().post(() -> listener.onProgress(info));
                    }
                }
            }
            info.setTotalLength(current);
            info.setProgress(1f);
            info.setState(DownloadInfo.FINISH);
            synchronized (this) {
                calls.remove(info.getTaskKey());
            }
            OkGo.getInstance().getDelivery().post(() -> {
                listener.onProgress(info);
                listener.onFinish(info);
            });
        } catch (Exception e) {
            synchronized (this) {
                calls.remove(info.getTaskKey());
            }
            file.delete();
            if (!call.isCanceled()) error(info, listener, e);
        }
    }

    private void error(DownloadInfo info, DownloadListener listener, Exception e) {
        info.setState(DownloadInfo.ERROR);
        OkGo.getInstance().getDelivery().post(() -> listener.onError(info, e.getMessage(), e));
    }
}

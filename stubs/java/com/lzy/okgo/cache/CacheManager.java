// Stands in for OkGo 2.x's CacheManager: response bodies kept in memory and in files under the app's cache folder.
package com.lzy.okgo.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Stored responses live in a map and in one file per key under the app cache folder's okgo
 * directory, named by the key's MD5 and holding the store time on its first line. OkGo itself
 * keeps cached entries in an SQLite table.
 */
public enum CacheManager {
    INSTANCE;

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Map<String, CacheEntity<?>> memory = new HashMap<>();

    /** The stored entry for key, its data parsed as clazz; null when nothing is stored. */
    public <T> CacheEntity<T> get(String key, Class<T> clazz) {
        CacheEntity<T> entity = get(key);
        if (entity != null && clazz != null) {
            entity.setData(clazz == String.class ? clazz.cast(entity.getBody()) : new Gson().fromJson(entity.getBody(), clazz));
        }
        return entity;
    }

    /** The stored entry for key with its body text; null when nothing is stored. */
    @SuppressWarnings("unchecked")
    public synchronized <T> CacheEntity<T> get(String key) {
        CacheEntity<?> entity = memory.get(key);
        File file = file(key);
        if (entity == null && file != null && file.exists()) {
            try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                long time = Long.parseLong(source.readUtf8LineStrict());
                entity = new CacheEntity<>(key, time, source.readString(UTF8));
                memory.put(key, entity);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        }
        return entity == null ? null : new CacheEntity<>(key, entity.getLocalExpire(), entity.getBody());
    }

    public synchronized void replace(String key, String body) {
        CacheEntity<?> entity = new CacheEntity<>(key, System.currentTimeMillis(), body);
        memory.put(key, entity);
        File file = file(key);
        if (file == null) return;
        file.getParentFile().mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(String.valueOf(entity.getLocalExpire())).writeUtf8("\n").writeString(body, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void remove(String key) {
        memory.remove(key);
        File file = file(key);
        if (file != null) file.delete();
    }

    private File file(String key) {
        Context context = OkGo.getContext();
        if (context == null || context.getCacheDir() == null) return null;
        return new File(new File(context.getCacheDir(), "okgo"), ByteString.encodeUtf8(key).md5().hex());
    }
}

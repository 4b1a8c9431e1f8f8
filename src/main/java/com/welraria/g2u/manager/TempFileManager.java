/*
 * Tracks temporary files by absolute path and deletes them from disk when asked. Instances live in
 * a static pool keyed by tag, so callers that share a tag share one tracked set until clear()
 * removes that tag from the pool. clearAsync wraps clear() in an Rx Observable that runs on the IO
 * scheduler.
 */
package com.welraria.g2u.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class TempFileManager {

    /**
     * Maps each tag to its live manager. Entries are added by the tag constructor and dropped only
     * by clear().
     */
    private static Map<String,TempFileManager> mTempFileManagerPool = new HashMap<>();
    private Map<String, File> mTempFiles;
    private String mTag;

    private TempFileManager() {
        mTempFiles = new LinkedHashMap<>();
    }

    /**
     * Registering in the pool happens inside the constructor, so every manager created with a tag
     * can be found again by that tag.
     */
    private TempFileManager(String tag) {
        mTempFiles = new LinkedHashMap<>();
        mTag = tag;
        mTempFileManagerPool.put(tag,this);
    }

    /**
     * Each call creates and registers a new manager under a random UUID tag, and getTag() is the
     * only way to find it in the pool again.
     */
    public static TempFileManager getTempFileManager() {
        return new TempFileManager(UUID.randomUUID().toString());
    }

    /**
     * Returns the pooled manager for the tag, or creates and registers one. After clear(), the
     * same tag yields a fresh, empty manager.
     */
    public static TempFileManager getTempFileManager(String tag) {
        TempFileManager manager = mTempFileManagerPool.get(tag);

        if (manager == null) {
            manager = new TempFileManager(tag);
        }
        return manager;
    }

    public void put(String path) {
        put(new File(path));
    }

    /**
     * Keys by absolute path, so adding the same file twice, whether by a relative or an absolute
     * path, keeps a single entry.
     */
    public void put(File file) {
        mTempFiles.put(file.getAbsolutePath(),file);
    }

    public void remove(File file) {
        remove(file.getAbsolutePath());
    }

    /**
     * The entry is dropped only when the file existed and was actually deleted. A file that is
     * already missing, or that fails to delete, stays tracked.
     */
    public void remove(String path) {
        File file = new File(path);
        if (file.exists() && file.delete()) {
            mTempFiles.remove(file.getAbsolutePath());
        }
    }

    public void clear() {
        // iterate over a copy, since remove() changes the map
        for (File file : new ArrayList<>(mTempFiles.values())) {
            if (file != null) {
                remove(file.getAbsolutePath());
            }
        }
        // Unregisters even if some files could not be deleted, so those leftover entries are no
        // longer reachable through the pool.
        mTempFileManagerPool.remove(mTag);
    }

    /**
     * Nothing is deleted until the Observable is subscribed. On subscription it emits a single
     * true and completes, or passes any exception to onError.
     */
    public Observable clearAsync() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    clear();
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                }
            }

        }).subscribeOn(Schedulers.io());
    }

    public String getTag() {
        return mTag;
    }
}

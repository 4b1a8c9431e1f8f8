/*
 * Keeps the app's music catalog in memory as one MusicJsonModel with a local list and an online
 * list, and saves it as JSON at a path from PathHelper. The singleton loads the saved JSON once
 * when first requested. Callers then replace either list, mark online entries as downloaded, look
 * up download state by file URL, and write the model back with saveMusicJson. Online entries are
 * matched to cached files by the file name taken from their URL, the same file
 * ResourcesManager.getMusicCacheFile points to.
 */
package com.welraria.g2u.manager;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.model.music.MusicJsonModel;
import com.welraria.g2u.model.music.MusicModel;
import com.welraria.g2u.support.thread.LimitPriorityThreadPoolManager;
import com.welraria.g2u.support.thread.PriorityRunnable;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MusicManager {

    private static MusicManager      sMusicManager;
    private        MusicJsonModel    mMusicJsonModel;

    /**
     * Falls back to an empty model when parsing yields null. It then always replaces the local
     * list with a new empty list, so local entries from the file are dropped and the local list is
     * non-null right after construction.
     */
    private MusicManager() {
        String musicJsonContent = getMusicJsonContent();
        mMusicJsonModel = JsonParserUtil.parse(musicJsonContent, MusicJsonModel.class, null);
        if(null == mMusicJsonModel) {
            mMusicJsonModel = new MusicJsonModel();
        }
        mMusicJsonModel.setLocal(new ArrayList<>());
    }

    /**
     * Lazily creates the instance on first use, which reads the music JSON file on the calling
     * thread.
     */
    public synchronized static MusicManager getInstance() {
        if(null == sMusicManager) {
            synchronized (MusicManager.class) {
                // recheck
                if(null == sMusicManager) {
                    sMusicManager = new MusicManager();
                }
            }
        }
        return sMusicManager;
    }

    /**
     * Returns a new list with local entries first, then online entries. Each part is added only if
     * it passes TextUtil.isValidate, and the entries themselves are shared with the model.
     */
    public List<MusicModel> getMusicModelList() {
        List<MusicModel> list = new ArrayList<>();
        if(mMusicJsonModel != null) {
            if(TextUtil.isValidate(mMusicJsonModel.getLocal())) {
                list.addAll(mMusicJsonModel.getLocal());
            }
            if(TextUtil.isValidate(mMusicJsonModel.getOnline())) {
                list.addAll(mMusicJsonModel.getOnline());
            }
        }
        return list;
    }

    /**
     * Returns the model's own list, so changes made by the caller alter the stored catalog.
     */
    public List<MusicModel> getLocalMusicModelList() {
        return mMusicJsonModel.getLocal();
    }

    /**
     * Clears the current online list in place before taking the new one, so a list a caller passed
     * in earlier is emptied too.
     */
    public void setOnlineMusicModelList(List<MusicModel> onlineMusicModelList) {
        if(mMusicJsonModel != null) {
            if(TextUtil.isValidate(mMusicJsonModel.getOnline())) {
                mMusicJsonModel.getOnline().clear();
            }
            // If the new list does not pass TextUtil.isValidate, the cleared old list stays as the
            // online list.
            if(TextUtil.isValidate(onlineMusicModelList)) {
                for (MusicModel model : onlineMusicModelList) {
                    // For a URL whose file name works out to song.mp3, the entry gets that name
                    // and the absolute path of song.mp3 in the music directory only if the file
                    // already exists there. Otherwise its name and path are left as they came.
                    String fileUrl = model.getFileUrl();
                    String fileName = FileUtil.getFileNameByUrl(fileUrl);
                    File    musicFile = new File(PathHelper.getMusicPath(), fileName);
                    if(musicFile.exists()) {
                        model.setFileName(musicFile.getName());
                        model.setFilePath(musicFile.getAbsolutePath());
                    }
                }
                mMusicJsonModel.setOnline(onlineMusicModelList);
            }
        }
    }

    /**
     * Same clear-then-replace rule as the online setter: an input that fails validation leaves an
     * emptied local list.
     */
    public void setLocalMusicModelList(List<MusicModel> localMusicModelList) {
        if(mMusicJsonModel != null) {
            if(TextUtil.isValidate(mMusicJsonModel.getLocal())) {
                mMusicJsonModel.getLocal().clear();
            }
            if(TextUtil.isValidate(localMusicModelList)) {
                mMusicJsonModel.setLocal(localMusicModelList);
            }
        }
    }

    /**
     * Updates only the first online entry with an equal URL, then schedules an asynchronous save
     * even when no entry matched. A list that TextUtil.isNull accepts returns early without
     * saving.
     */
    public void modifyOnlineMusicModel(String fileUrl, String fileName, String filePath) {
        if(mMusicJsonModel != null) {
            List<MusicModel> list = mMusicJsonModel.getOnline();
            if(TextUtil.isNull(list)) return;
            for (MusicModel model : list) {
                if(model != null && Objects.equals(model.getFileUrl(), fileUrl)) {
                    model.setFileName(fileName);
                    model.setFilePath(filePath);
                    break;
                }
            }
            saveMusicJson(true);
        }
    }

    /**
     * A URL counts as downloaded once its online entry has a valid file name, set by
     * modifyOnlineMusicModel or when setOnlineMusicModelList finds the cached file; the path is
     * not checked here.
     */
    public boolean isDownloadMusic(String fileUrl) {
        if(mMusicJsonModel != null) {
            List<MusicModel> list = mMusicJsonModel.getOnline();
            if(TextUtil.isNull(list)) return false;
            for (MusicModel model : list) {
                if(Objects.equals(model.getFileUrl(), fileUrl)
                   && TextUtil.isValidate(model.getFileName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getDownloadMusicFileName(String fileUrl) {
        if(mMusicJsonModel != null) {
            List<MusicModel> list = mMusicJsonModel.getOnline();
            if(TextUtil.isNull(list)) return null;
            for (MusicModel model : list) {
                if(Objects.equals(model.getFileUrl(), fileUrl)
                   && TextUtil.isValidate(model.getFileName())) {
                    return model.getFileName();
                }
            }
        }
        return null;
    }

    /**
     * Unlike the name lookup, this one needs a valid path, so an entry with a name but no path
     * yields null.
     */
    public String getDownloadMusicFilePath(String fileUrl) {
        if(mMusicJsonModel != null) {
            List<MusicModel> list = mMusicJsonModel.getOnline();
            if(TextUtil.isNull(list)) return null;
            for (MusicModel model : list) {
                if(Objects.equals(model.getFileUrl(), fileUrl)
                   && TextUtil.isValidate(model.getFilePath())) {
                    return model.getFilePath();
                }
            }
        }
        return null;
    }

    public MusicJsonModel getMusicModel() {
        return this.mMusicJsonModel;
    }

    /**
     * Writes the local and online lists together. The asynchronous branch serializes only when the
     * task runs on the pool, so it saves the model as it is at that moment, not as it was at the
     * call.
     */
    public void saveMusicJson(boolean isAsync) {
        if (isAsync) {
            LimitPriorityThreadPoolManager.execute(new PriorityRunnable(LimitPriorityThreadPoolManager.getPriority(10)) {
                @Override
                public void run() {
                    FileUtil.writeInfoToFile(PathHelper.getMusicJsonPath(), JsonParserUtil.serializeToJson(getMusicModel()));
                }
            });
        } else {
            FileUtil.writeInfoToFile(PathHelper.getMusicJsonPath(), JsonParserUtil.serializeToJson(getMusicModel()));
        }
    }

    /**
     * Writes the caller's JSON text unchanged to a separate online-music file; in this class, only
     * the deprecated getter below reads that file.
     */
    public void saveOnlineMusicJson(String json, boolean isAsync) {
        if (isAsync) {
            LimitPriorityThreadPoolManager.execute(new PriorityRunnable(LimitPriorityThreadPoolManager.getPriority(10)) {
                @Override
                public void run() {
                    FileUtil.writeInfoToFile(PathHelper.getOnlineMusicJsonPath(), json);
                }
            });
        } else {
            FileUtil.writeInfoToFile(PathHelper.getOnlineMusicJsonPath(), json);
        }
    }

    /**
     * Read by the constructor to seed the model.
     */
    public String getMusicJsonContent() {
        return FileUtil.readFile(PathHelper.getMusicJsonPath());
    }

    @Deprecated
    public String getOnlineMusicJsonContent() {
        return FileUtil.readFile(PathHelper.getOnlineMusicJsonPath());
    }

    @Deprecated
    public String getAssetsMusicJsonContent() {
        return FileUtil.readAssetFile(PathHelper.getAssetsMusicJsonPath());
    }
}

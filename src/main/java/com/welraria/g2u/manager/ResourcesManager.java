/*
 * Maps resource names or download URLs to their local files under the directories PathHelper
 * provides, without creating or checking anything on disk. Music and sticker files take their
 * names from the URL through FileUtil.getFileNameByUrl, which matches MusicManager's lookup of
 * cached songs. Font, card zip and wallpaper files use the name as given.
 */
package com.welraria.g2u.manager;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.utils.FileUtil;

import java.io.File;

public class ResourcesManager {

    public static File getMusicCacheFile(String fileUrl) {
        return new File(PathHelper.getMusicPath(), FileUtil.getFileNameByUrl(fileUrl));
    }

    public static File getSaveFontFile(String fileName) {
        return new File(PathHelper.getFontPath(), fileName);
    }

    public static File getSaveCardZipFile(String fileName) {
        return new File(PathHelper.getZipPath(), fileName);
    }

    public static File getStickerFile(String fileUrl) {
        return new File(PathHelper.getStickerPath(), FileUtil.getFileNameByUrl(fileUrl));
    }

    public static File getWallpaper(String fileName) {
        return new File(PathHelper.getWallpaperPath(), fileName);
    }
}

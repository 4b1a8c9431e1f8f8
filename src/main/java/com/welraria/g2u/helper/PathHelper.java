/*
 * Builds the absolute paths of the app's storage folders and of the JSON, theme and cache files
 * inside them. Each folder getter goes through dir, which joins a name to a base from rootDir,
 * mediaDir or a cache directory, creates the folder if it is missing and returns the path with a
 * trailing separator. File getters then append a file name straight onto that path. Both base
 * finders fall back to internal storage when external storage gives no directory, so every getter
 * does file-system work on each call.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.os.Environment;

import com.welraria.g2u.App;
import com.welraria.g2u.support.media.MD5Util;

import java.io.File;

/**
 * Every directory the app writes to, under the app's own storage (external files dir, or the
 * internal files dir when there is no external storage). Directory paths end with a separator
 * and are created on the way out; JSON paths name files in the json directory.
 */
public class PathHelper {

    private static final String ASSETS_MUSIC_JSON = "Dear/music/music.json";

    /**
     * A null name returns the base itself. The trailing separator lets callers append a file name
     * directly, e.g. the json folder plus "font.json". If mkdirs fails, the path is still
     * returned.
     */
    private static String dir(File base, String name) {
        File dir = name == null ? base : new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    private static File rootDir() {
        Context context = App.getContext();
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used then.
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    private static File mediaDir(String type) {
        Context context = App.getContext();
        File dir = context.getExternalFilesDir(type);
        // The fallback keeps the type as a subfolder name, so DCIM becomes a DCIM folder inside
        // the internal files directory.
        return dir != null ? dir : new File(context.getFilesDir(), type);
    }

    public static String getAppRootPath() {
        return dir(rootDir(), null);
    }

    public static String getAppSDPath() {
        // Returns the same path as getAppRootPath.
        return getAppRootPath();
    }

    public static String getExternalCachePath() {
        Context context = App.getContext();
        File cache = context.getExternalCacheDir();
        // Uses the external cache directory when there is one and otherwise the internal cache, so
        // callers get a single path either way.
        return dir(cache != null ? cache : context.getCacheDir(), null);
    }

    public static String getAppThemePath() {
        return dir(rootDir(), "theme");
    }

    public static String getAppThemeConfigJsonPath() {
        return getAppThemePath() + "config.json";
    }

    /**
     * subDir is a folder name under the theme directory, normally with its trailing separator.
     */
    public static String getAppResourcePath(String subDir) {
        // The theme path already ends in a separator, so "x/" gives ".../theme/x/". This subfolder
        // is not created here.
        return getAppThemePath() + subDir;
    }

    public static String getAppResourceJsonPath(String subDirName) {
        // Unlike getAppResourcePath, the name is passed without a separator and one is added here.
        // The subfolder is not created.
        return getAppThemePath() + subDirName + File.separator + "resource.json";
    }

    public static String getAppExportPath() {
        return dir(rootDir(), "export");
    }

    public static String getExportPath() {
        return dir(rootDir(), "output");
    }

    public static String getFontPath() {
        return dir(rootDir(), "font");
    }

    public static String getMusicPath() {
        return dir(rootDir(), "music");
    }

    public static String getStickerPath() {
        return dir(rootDir(), "sticker");
    }

    public static String getWallpaperPath() {
        return dir(rootDir(), "wallpaper");
    }

    public static String getZipPath() {
        return dir(rootDir(), "zip");
    }

    public static String getWatermarkPath() {
        return dir(rootDir(), "watermark");
    }

    public static String getAdvertisementPath() {
        return dir(rootDir(), "advertisement");
    }

    public static String getRecordPath() {
        return dir(rootDir(), "record");
    }

    public static String getUserVideoPath() {
        return dir(rootDir(), "video");
    }

    public static String getHeadImgPath() {
        return dir(rootDir(), "head");
    }

    public static String getWebpImagesDir() {
        return dir(rootDir(), "webp");
    }

    public static String getSonicCacheDir() {
        return dir(rootDir(), "sonic");
    }

    public static String getDCIMPath() {
        return dir(mediaDir(Environment.DIRECTORY_DCIM), null);
    }

    public static String getCameraPath() {
        return dir(mediaDir(Environment.DIRECTORY_DCIM), "Camera");
    }

    public static String getVideoPlayCachePath() {
        // The video folder sits inside whichever cache directory getExternalCachePath chose, and
        // it is created there.
        return dir(new File(getExternalCachePath()), "video");
    }

    /**
     * The play cache names a file by the MD5 of its url plus the url's extension.
     */
    public static File getVideoPlayCacheFileByUrl(String url) {
        String path = url.split("\\?")[0];
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        String ext = dot > slash ? path.substring(dot) : "";
        return new File(getVideoPlayCachePath(), MD5Util.getMD5Str(url) + ext);
    }

    private static String jsonPath(String name) {
        // Creates the json folder under the root on each call before appending the file name.
        return dir(rootDir(), "json") + name;
    }

    public static String getFontJsonPath() {
        return jsonPath("font.json");
    }

    public static String getOnlineFontJsonPath() {
        return jsonPath("online_font.json");
    }

    public static String getMusicJsonPath() {
        return jsonPath("music.json");
    }

    public static String getOnlineMusicJsonPath() {
        return jsonPath("online_music.json");
    }

    public static String getBannerJsonPath() {
        return jsonPath("banner.json");
    }

    public static String getNotificationJsonPath() {
        return jsonPath("notification.json");
    }

    public static String getStaticTagJsonPath() {
        return jsonPath("static_tag.json");
    }

    public static String getCateCardJsonPath() {
        return jsonPath("cate_card.json");
    }

    /**
     * Path inside the app's assets, for FileUtil.readAssetFile.
     */
    public static String getAssetsMusicJsonPath() {
        return ASSETS_MUSIC_JSON;
    }

    /**
     * The silent track from the assets' Dear folder, which App copies under the root path.
     */
    public static String getMuteAudioFilePath() {
        // Only the root folder is created here; the Dear subfolder and the file must already
        // exist.
        return getAppRootPath() + "Dear" + File.separator + "mute.mp3";
    }
}

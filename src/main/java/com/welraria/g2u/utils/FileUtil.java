/*
 * Static file helpers: UTF-8 text reading and writing, byte and stream copies, bitmap saving,
 * recursive deletion, name parsing and timestamped file names. Writers create missing parent
 * directories first and replace any existing content. Streams, including one handed in by the
 * caller to inputStream2File, are closed by try-with-resources. The shared readAll buffer loop
 * reads whole contents into memory.
 */
package com.welraria.g2u.utils;

import android.graphics.Bitmap;

import com.welraria.g2u.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File reading, writing, copying and naming helpers. Failures are logged and reported through
 * the return value (null or false) unless a method says otherwise.
 */
public class FileUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String readFile(String path) {
        // A null path reads as "", the same as a missing file.
        return path == null ? "" : readFile(new File(path));
    }

    /**
     * Whole file as UTF-8 text; empty when it is missing or unreadable (callers compare it).
     */
    public static String readFile(File file) {
        // Missing files and directories give "" rather than an exception.
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), UTF_8);
        } catch (IOException e) {
            LogUtil.e("file", "readFile " + file + ": " + e.getMessage());
            return "";
        }
    }

    public static String readAssetFile(String assetPath) {
        try (InputStream in = App.getContext().getAssets().open(assetPath)) {
            return new String(readAll(in), UTF_8);
        } catch (IOException e) {
            LogUtil.e("file", "readAssetFile " + assetPath + ": " + e.getMessage());
            // Unlike readFile, a failed asset read returns null, not "".
            return null;
        }
    }

    /**
     * Replaces the file with content (UTF-8), creating missing parent directories.
     */
    public static boolean writeInfoToFile(String path, String content) {
        if (path == null || content == null) {
            return false;
        }
        // Succeeds only when byte2File handed back the written file.
        return byte2File(content.getBytes(UTF_8), path) != null;
    }

    public static File byte2File(byte[] data, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if it fails, opening the stream below throws
            // and the method returns null.
            parent.mkdirs();
        }
        // Opening without append truncates an existing file before the new bytes are written.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            LogUtil.e("file", "write " + path + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Whole file as bytes; null when it is missing or unreadable.
     */
    public static byte[] File2byte(String path) {
        File file = new File(path);
        // Directories and missing paths both return null before any read is tried.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            LogUtil.e("file", "read " + path + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Copies the stream to path and closes it. Returns the written file, or null on failure.
     */
    public static File inputStream2File(InputStream in, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The caller's stream is listed as a resource, so it is closed whether the copy succeeds
        // or fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            LogUtil.e("file", "copy to " + path + ": " + e.getMessage());
            // Removes the partly written file so that a failed copy leaves no truncated file at
            // path.
            file.delete();
            return null;
        }
    }

    public static boolean copyFile(InputStream in, String destPath) {
        return inputStream2File(in, destPath) != null;
    }

    public static boolean copyFile(File src, String destPath) {
        try {
            // The stream opened here is closed by inputStream2File.
            return copyFile(new FileInputStream(src), destPath);
        } catch (FileNotFoundException e) {
            LogUtil.e("file", "copy from " + src + ": " + e.getMessage());
            return false;
        }
    }

    public static boolean copyFile(String srcPath, String destPath) {
        return copyFile(new File(srcPath), destPath);
    }

    public static boolean bitmap2File(Bitmap bitmap, File file) {
        // Saves as JPEG at the highest quality setting, 100.
        return bitmap2File(bitmap, file, Bitmap.CompressFormat.JPEG, 100);
    }

    public static boolean bitmap2File(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // The result is compress's own return value, so a created but unfilled file can still
            // yield false.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            LogUtil.e("file", "bitmap to " + file + ": " + e.getMessage());
            return false;
        }
    }

    public static void checkedFileNotFound(File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            // The exception message names the absolute path, or "null" when no file was given.
            throw new FileNotFoundException(file == null ? "null" : file.getAbsolutePath());
        }
    }

    /**
     * Deletes the directory (or file) at path and everything inside it.
     */
    public static boolean deleteDirectory(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        // listFiles is null for a plain file, so files go straight to delete. Failures on children
        // are ignored; a directory that still holds files then fails its own delete and returns
        // false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * File name without directories and extension: "/a/clip.mp4" gives "clip".
     */
    public static String getFileNameNoEx(String path) {
        if (path == null) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps hidden names whole: ".nomedia" stays ".nomedia", and "a.tar.gz" gives
        // "a.tar".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Text after the last dot of the file name, "" when there is none.
     */
    public static String getExtensionName(String path) {
        if (path == null) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot >= 0 differs from getFileNameNoEx: ".nomedia" gives "nomedia", and "a.tar.gz" gives
        // "gz".
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * Last path segment of a url, without query or fragment.
     */
    public static String getFileNameByUrl(String url) {
        if (url == null) {
            return null;
        }
        // Cuts at the first ? or #, so "h/p/a.mp4?x=1" gives "h/p/a.mp4" and then "a.mp4". A url
        // ending in "/" gives "".
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getCurrentDateName() {
        // Locale.US keeps the digits ASCII. Names only resolve to the second, so two calls within
        // one second give the same name.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static String getCurrentDateVideoFileName() {
        return "VID_" + getCurrentDateName() + ".mp4";
    }

    public static String getCurrentDatePhotoFileName() {
        return "IMG_" + getCurrentDateName() + ".jpg";
    }

    public static String getCurrentDateAudioFileName() {
        return "AUD_" + getCurrentDateName() + ".mp3";
    }

    /**
     * Reads in 8 KB chunks until end of stream and returns the whole content as one array.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}

/*
 * Measures a file or adds up a directory tree recursively in bytes. It then divides by steps of
 * 1024, either into a chosen unit or into the largest fitting unit with two decimals.
 */
package com.welraria.g2u.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size of a file or of a whole directory tree.
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size in the unit sizeType (1 B, 2 KB, 3 MB, 4 GB); 0 for a missing path.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        // A missing path measures 0 bytes, so every unit returns 0.0.
        long size = sizeOf(new File(path));
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024d;
            case SIZETYPE_MB:
                return size / 1048576d;
            case SIZETYPE_GB:
                return size / 1073741824d;
            default:
                // SIZETYPE_B and any unknown sizeType return plain bytes.
                return size;
        }
    }

    /**
     * Size with the largest fitting unit, e.g. "1.5MB".
     */
    public static String getAutoFileOrFilesSize(String path) {
        return formatSize(sizeOf(new File(path)));
    }

    public static String formatSize(long size) {
        // Example: 1572864 bytes is at least 1048576, so it prints 1572864 / 1048576 = "1.50MB".
        DecimalFormat df = new DecimalFormat("0.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576d) + "MB";
        }
        return df.format(size / 1073741824d) + "GB";
    }

    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be listed, and such a directory adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}

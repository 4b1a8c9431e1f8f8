package com.welraria.g2u.utils;

/**
 * Name and extension of a path or url path (either separator).
 */
public class FilenameUtils {

    public static String getName(String path) {
        if (path == null) {
            return null;
        }
        int index = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(index + 1);
    }

    /**
     * Text after the last dot of the name, "" when there is none.
     */
    public static String getExtension(String path) {
        String name = getName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }
}

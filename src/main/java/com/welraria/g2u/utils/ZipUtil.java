package com.welraria.g2u.utils;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

/**
 * Zip archives (zip4j).
 */
public class ZipUtil {

    /**
     * Extracts every entry of zip into destDir, creating it when missing.
     */
    public static void unzip(File zip, String destDir) throws ZipException {
        File dest = new File(destDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        ZipFile zipFile = new ZipFile(zip);
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("not a zip file: " + zip);
        }
        zipFile.extractAll(destDir);
    }
}

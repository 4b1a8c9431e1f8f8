package com.welraria.g2u.utils;

import com.welraria.g2u.helper.PathHelper;

import java.io.File;

/**
 * Device storage.
 */
public class DeviceUtil {

    /**
     * Free space in KB where the app keeps its files.
     */
    public static long getSDCardAvailable() {
        return new File(PathHelper.getAppRootPath()).getUsableSpace() / 1024;
    }
}

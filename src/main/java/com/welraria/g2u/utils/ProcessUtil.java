/*
 * Reads a process's name from /proc/<pid>/cmdline and returns its first line trimmed. It returns
 * null when the file can't be opened or read, and the reader is closed in every case.
 */
package com.welraria.g2u.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtil {
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader =  new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim also strips leading and trailing NUL chars along with spaces, since it
                // removes every char at or below U+0020.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }
}

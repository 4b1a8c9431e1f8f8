// Stands in for RxGalleryFinal's VideoUtils: formats a video length.
package cn.finalteam.rxgalleryfinal.utils;

import java.util.Locale;

public class VideoUtils {

    /** Milliseconds as m:ss, or h:mm:ss from one hour up. */
    public static String formatDuration(long durationMs) {
        long seconds = Math.max(0, durationMs) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}

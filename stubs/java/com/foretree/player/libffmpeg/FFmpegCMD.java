// Stands in for foretree libffmpeg's FFmpegCMD: runs the host's ffmpeg binary (Debian's) with the app's argument array.
package com.foretree.player.libffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegCMD {
    private static final String TAG = "FFmpegCMD";
    /** Exit code when the binary cannot be started, as a shell reports a missing command. */
    public static final int NOT_FOUND = 127;

    /** Runs {"ffmpeg", args...} and returns ffmpeg's exit code (0 on success). The binary is the system property ffmpeg.path, else ffmpeg on the PATH. */
    public static int ffmpegRun(String[] command) {
        List<String> args = new ArrayList<>();
        args.add(System.getProperty("ffmpeg.path", "ffmpeg"));
        args.add("-nostdin");
        args.add("-hide_banner");
        args.addAll(Arrays.asList(command).subList(1, command.length));
        Process process;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true).start();
        } catch (IOException e) {
            Log.e(TAG, "cannot start " + args.get(0) + ": " + e);
            return NOT_FOUND;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) Log.d(TAG, line);
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            process.destroy();
            Log.e(TAG, "ffmpeg interrupted: " + e);
            return -1;
        }
    }
}

/*
 * Builds argument arrays for an ffmpeg command line covering concatenation, merging, image
 * overlay, cropping, trimming, audio extraction and mixing; nothing is executed here. Each static
 * method assembles tokens starting with "ffmpeg", logs the command through BuglyCompat.d, and
 * returns a String[]. The StringBuilder-based methods join with spaces and split on single spaces,
 * so their paths must contain no spaces to stay single arguments, while the List-based methods
 * keep each path as one element. concat also writes a list.txt file beside the output before
 * returning.
 */
package com.welraria.g2u.support.ffmpeg;

import com.welraria.g2u.support.compat.BuglyCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class FFmpegCommand {
    /**
     * Log tag for every command string this class logs.
     */
    private static final String TAG = "FFmpegCommand----->";

    /**
     * Uses ffmpeg's concat protocol, so all inputs are joined into one "-i" argument, e.g. [a.ts,
     * b.ts] gives "concat:a.ts|b.ts".
     */
    public static String[] concatByMPEG(List<String> files, String outFilename) {
        StringBuilder builder = new StringBuilder();
        builder.append("ffmpeg");
        builder.append(" -i");
        builder.append(" concat:");
        for (String file : files) {
            builder.append(file).append("|");
        }
        // Removes the trailing "|"; with an empty list it removes the ":" of "concat:" instead.
        builder.deleteCharAt(builder.length() - 1);
        builder.append(" -c");
        builder.append(" copy");
        // The aac_adtstoasc bitstream filter rewrites ADTS AAC headers so the copied audio can be
        // muxed into MP4.
        builder.append(" -bsf:a");
        builder.append(" aac_adtstoasc");
        builder.append(" -y");
        builder.append(" " + outFilename);
        BuglyCompat.d(TAG, builder.toString());
        return builder.toString().split(" ");
    }

    /**
     * Uses ffmpeg's concat demuxer, which reads the input paths from a list file instead of the
     * command line, one "file <path>" line per input.
     */
    public static String[] concat(List<String> files, String outFilename) {
        StringBuilder builder = new StringBuilder();
        for (String file : files) {
            builder.append("file ");
            builder.append(file);
            builder.append("\r\n");
        }
        // Drops only the final "\n"; an empty list leaves the builder empty, so this call throws
        // StringIndexOutOfBoundsException.
        builder.deleteCharAt(builder.length() - 1);
        // The list file sits in the output's directory; if outFilename has no parent, the null
        // parent makes the file resolve as a bare relative "list.txt".
        File parent = new File(outFilename).getParentFile();
        File file = new File(parent, "list.txt");
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Writes with the platform default charset.
                fileOutputStream.write(builder.toString().getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        builder = new StringBuilder();
        builder.append("ffmpeg");
        builder.append(" -f");
        builder.append(" concat");
        // "-safe 0" lets the concat demuxer accept absolute paths in the list file.
        builder.append(" -safe 0");
        builder.append(" -i ");
        builder.append(file.getAbsolutePath());
        builder.append(" -c");
        builder.append(" copy ");
        builder.append(outFilename);
        BuglyCompat.d(TAG, builder.toString());
        return builder.toString().split(" ");
    }

    /**
     * Adds no codec options, so ffmpeg picks the encoders from the output file's extension.
     */
    public static String[] mergeByAuto(String[] files, int duration, String outFilename) {
        List<String> commands = new ArrayList<>();
        commands.add("ffmpeg");
        for (String file : files) {
            commands.add("-i");
            commands.add(file);
        }

        // A duration of zero or less leaves the output length unlimited; e.g. 15 adds "-t 15",
        // limiting it to 15 seconds.
        if (duration > 0) {
            commands.add("-t");
            commands.add(String.valueOf(duration));
        }
        commands.add(outFilename);
        BuglyCompat.d(TAG, commands + "");
        return commands.toArray(new String[0]);
    }

    /**
     * Re-encodes audio to AAC while copying the video stream unchanged.
     */
    public static String[] merge(String[] files, int duration, String outFilename) {
        List<String> commands = new ArrayList<>();
        commands.add("ffmpeg");
        for (String file : files) {
            commands.add("-i");
            commands.add(file);
        }
        commands.add("-c:a");
        commands.add("aac");
        commands.add("-c:v");
        commands.add("copy");
        if (duration > 0) {
            commands.add("-t");
            commands.add(String.valueOf(duration));
        }
        commands.add(outFilename);
        BuglyCompat.d(TAG, commands + "");
        return commands.toArray(new String[0]);
    }

    /**
     * Overlays the second input (the image) on the video at the top-left corner, then re-encodes
     * the video as H.264 baseline at 3000k with a keyframe every 25 frames; with no "-y", the
     * output file must not already exist.
     */
    public static String[] mergeImage(String videoUrl, String imageUrl, String outputUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append("ffmpeg");
        builder.append(" -i ");
        builder.append(videoUrl);
        builder.append(" -i ");
        builder.append(imageUrl);
        builder.append(" -filter_complex");
        builder.append(" overlay=0:0");
        builder.append(" -vcodec libx264 -profile:v baseline -preset ultrafast -b:v 3000k -g 25");
        builder.append(" -f mp4");
        builder.append(" " + outputUrl);
        BuglyCompat.d(TAG, builder.toString());
        return builder.toString().split(" ");
    }

    public static String[] crop(String originUrl, int chooseWidth, int chooseHeight,
                                int chooseX, int chooseY, String outputUrl) {
        // Argument order is width:height:x:y, e.g. (720, 720, 0, 280) gives "crop=720:720:0:280",
        // a 720×720 region starting 280 px down.
        String filter = String.format("crop=%d:%d:%d:%d", chooseWidth, chooseHeight, chooseX, chooseY);

        StringBuilder builder = new StringBuilder();
        builder.append("ffmpeg");
        builder.append(" -i");
        builder.append(" " + originUrl);
        builder.append(" -vf ");
        builder.append(filter);
        builder.append(" -acodec");
        builder.append(" copy");
        builder.append(" -b:v");
        builder.append(" 2048k");
        builder.append(" -y ");
        builder.append(outputUrl);
        BuglyCompat.d(TAG, builder.toString());
        return builder.toString().split(" ");
    }

    /**
     * Passes zero for frame rate and sample rate, so no "-r" option is added.
     */
    public static String[] cutVideo(String filePath, long startMs, long durationMs, String outputUrl) {
        return cutVideo(filePath, startMs, durationMs, outputUrl, 0, 0);
    }

    public static String[] cutVideo(String filePath, long startMs, long durationMs, String outputUrl, int frameRate, int audioSampleRate) {
        List<String> commands = new ArrayList<>();
        commands.add("ffmpeg");
        // Formats a millisecond count in GMT as a clock time, turning it into a duration string,
        // e.g. 83500 becomes "00:01:23.500"; HH wraps at 24 hours.
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss.SSS");
        sd.setTimeZone(TimeZone.getTimeZone("GMT+0"));

        // "-ss" and "-t" come before "-i", so they act as input options and ffmpeg seeks in the
        // input before reading.
        commands.add("-ss");
        commands.add(sd.format(startMs));

        commands.add("-t");
        commands.add(sd.format(durationMs));

        // Placed before "-i", "-r" sets the frame rate at which the input is read.
        if (frameRate > 0) {
            commands.add("-r");
            commands.add(String.valueOf(frameRate));
        }

        commands.add("-i");
        commands.add(filePath);

        // Both streams are copied, so the cut needs no re-encoding.
        commands.add("-vcodec");
        commands.add("copy");

        commands.add("-acodec");
        commands.add("copy");

        commands.add(outputUrl);
        BuglyCompat.d(TAG, commands + "");
        return commands.toArray(new String[0]);
    }

    public static String[] cutAudio(String filePath, long startMs, long durationMs, String outputUrl) {
        List<String> commands = new ArrayList<>();
        commands.add("ffmpeg");
        // Uses the same GMT clock-time formatting as cutVideo to turn milliseconds into
        // "HH:mm:ss.SSS".
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss.SSS");
        sd.setTimeZone(TimeZone.getTimeZone("GMT+0"));

        commands.add("-ss");
        commands.add(sd.format(startMs));

        commands.add("-t");
        commands.add(sd.format(durationMs));

        commands.add("-i");
        commands.add(filePath);

        commands.add("-acodec");
        // MP3 input is copied as is and anything else is re-encoded with libmp3lame; the check is
        // case-sensitive, so ".MP3" is re-encoded.
        commands.add(filePath.endsWith(".mp3") ? "copy" : "libmp3lame");

        commands.add(outputUrl);
        BuglyCompat.d(TAG, commands + "");
        return commands.toArray(new String[0]);
    }

    public static String[] getAudioByVideo(String filePath, String outputUrl) {
        List<String> commands = new ArrayList<>();
        commands.add("ffmpeg");

        commands.add("-i");
        commands.add(filePath);

        // "-vn" drops video, and the audio stream is copied; "-y" overwrites any existing output.
        commands.add("-vn");
        commands.add("-y");
        commands.add("-acodec");
        commands.add("copy");
        commands.add(outputUrl);
        BuglyCompat.d(TAG, commands + "");
        return commands.toArray(new String[0]);
    }


    public static String[] mixAudio(String[] audios, String outputUrl) {
        List<String> commands = new ArrayList<>();
        commands.add("ffmpeg");

        for (String url : audios) {
            commands.add("-i");
            commands.add(url);
        }

        commands.add("-filter_complex");
        // duration=first makes the mix as long as the first input, and the dropout transition in
        // seconds equals the input count, e.g. three inputs give
        // "amix=inputs=3:duration=first:dropout_transition=3".
        commands.add(String.format("amix=inputs=%d:duration=first:dropout_transition=%d", audios.length, audios.length));

        commands.add(outputUrl);
        BuglyCompat.d(TAG, commands + "");
        return commands.toArray(new String[0]);
    }
}

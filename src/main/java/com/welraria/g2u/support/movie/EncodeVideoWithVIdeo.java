/*
 * Runs a file pipeline through temporary files in the external cache. It decodes the added audio
 * to PCM, scales its volume, then decodes and mixes in the video's own audio when there is any.
 * The result is encoded to ADTS AAC, and the video and audio samples are copied into a new MP4
 * with MediaMuxer. Each stage reads the previous stage's file, and every temporary file is deleted
 * when the call ends, on success or failure.
 */
package com.welraria.g2u.support.movie;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.support.media.AudioDecoder;
import com.welraria.g2u.support.media.AudioEncoder;
import com.welraria.g2u.support.media.MultiAudioMixer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Puts a sound track under a video: the audio file, at the given volume, mixed with the
 * video's own sound if it has any, is encoded to AAC and muxed with the video track (copied
 * as is) into an MP4. The sound is cut at the end of the video.
 */
public class EncodeVideoWithVIdeo {

    public static void videoAddMixAudio(String srcVideoPath, String srcAudioPath, String destVideoPath, float volume) throws IOException {
        String cache = PathHelper.getExternalCachePath();
        // One timestamp names all five temporary files of a call.
        long stamp = System.currentTimeMillis();
        File addedPcm = new File(cache, "add_" + stamp + ".pcm");
        File ownPcm = new File(cache, "own_" + stamp + ".pcm");
        File mixedPcm = new File(cache, "mix_" + stamp + ".pcm");
        File aac = new File(cache, "mix_" + stamp + ".aac");
        File decoded = new File(cache, "dec_" + stamp + ".pcm");
        try {
            AudioDecoder.createDefualtDecoder(srcAudioPath).decodeToFile(decoded.getAbsolutePath());
            scale(decoded, addedPcm, volume);
            // Deleted as soon as it is scaled, so the unscaled copy does not stay on disk while
            // the video is decoded.
            decoded.delete();
            File soundPcm = addedPcm;
            // When the video has no sound track, the scaled audio alone is encoded.
            if (hasTrack(srcVideoPath, "audio/")) {
                AudioDecoder.createDefualtDecoder(srcVideoPath).decodeToFile(ownPcm.getAbsolutePath());
                // Both inputs come from AudioDecoder, so they share the 44100 Hz stereo format the
                // mixer needs.
                mix(new File[]{addedPcm, ownPcm}, mixedPcm);
                soundPcm = mixedPcm;
            }
            AudioEncoder.createAacEncoder(soundPcm.getAbsolutePath()).encodeToFile(aac.getAbsolutePath());
            mux(srcVideoPath, aac.getAbsolutePath(), destVideoPath);
        } finally {
            decoded.delete();
            addedPcm.delete();
            ownPcm.delete();
            mixedPcm.delete();
            aac.delete();
        }
    }

    private static void scale(File in, File out, float volume) throws IOException {
        try (InputStream input = new BufferedInputStream(new FileInputStream(in));
             OutputStream output = new BufferedOutputStream(new FileOutputStream(out))) {
            int lo;
            // Reads the sample bytes in little-endian order; a trailing odd byte is dropped.
            while ((lo = input.read()) != -1) {
                int hi = input.read();
                if (hi == -1) {
                    break;
                }
                // Bytes 0x38 and 0xFF make -200. At volume 2.0 a sample of 20000 becomes 40000 and
                // is clamped to 32767 below.
                int sample = Math.round((short) ((hi << 8) | lo) * volume);
                sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
                output.write(sample & 0xff);
                output.write((sample >> 8) & 0xff);
            }
        }
    }

    private static void mix(File[] pcms, File out) throws IOException {
        // One-element arrays let the anonymous listener record results, since captured locals must
        // be effectively final.
        final int[] error = {0};
        final boolean[] complete = {false};
        try (OutputStream output = new BufferedOutputStream(new FileOutputStream(out))) {
            MultiAudioMixer mixer = MultiAudioMixer.createAudioMixer();
            mixer.setOnAudioMixListener(new MultiAudioMixer.OnAudioMixListener() {
                @Override
                public void onMixing(byte[] data) throws IOException {
                    output.write(data);
                }

                @Override
                public void onMixError(int errorCode) {
                    error[0] = errorCode;
                }

                @Override
                public void onMixComplete() {
                    complete[0] = true;
                }
            });
            mixer.mixAudios(pcms);
        }
        // mixAudios reports failure only through the listener, so a missing completion flag is
        // turned into an exception here, after the output is closed.
        if (!complete[0]) {
            throw new IOException("mixing failed: " + error[0]);
        }
    }

    private static boolean hasTrack(String path, String mimePrefix) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            return selectTrack(extractor, mimePrefix) >= 0;
        } finally {
            extractor.release();
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with the prefix, or -1; it does
     * not select the track.
     */
    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    @SuppressLint("WrongConstant")
    private static void mux(String videoPath, String audioPath, String destPath) throws IOException {
        MediaExtractor video = new MediaExtractor();
        MediaExtractor audio = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            video.setDataSource(videoPath);
            audio.setDataSource(audioPath);
            int videoTrack = selectTrack(video, "video/");
            int audioTrack = selectTrack(audio, "audio/");
            if (videoTrack < 0 || audioTrack < 0) {
                throw new IOException("missing track: video " + videoTrack + ", audio " + audioTrack);
            }
            MediaFormat videoFormat = video.getTrackFormat(videoTrack);
            // When the video's format has no duration, the audio is not cut.
            long durationUs = videoFormat.containsKey(MediaFormat.KEY_DURATION)
                    ? videoFormat.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
            video.selectTrack(videoTrack);
            audio.selectTrack(audioTrack);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Tracks must be added before start(), and samples may be written only after it.
            int outVideo = muxer.addTrack(videoFormat);
            int outAudio = muxer.addTrack(audio.getTrackFormat(audioTrack));
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // The whole video goes in first, then audio up to the video duration; buffer and info
            // are shared because the two copies run one after the other.
            copy(video, muxer, outVideo, buffer, info, Long.MAX_VALUE);
            copy(audio, muxer, outAudio, buffer, info, durationUs);
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            video.release();
            audio.release();
        }
    }

    /**
     * The extractor's sample flags are handed to BufferInfo, where lint expects MediaCodec flag
     * constants.
     */
    @SuppressLint("WrongConstant")
    private static void copy(MediaExtractor extractor, MediaMuxer muxer, int track, ByteBuffer buffer,
                             MediaCodec.BufferInfo info, long endUs) {
        while (true) {
            buffer.clear();
            int size = extractor.readSampleData(buffer, 0);
            // Stops at the end of the track or at the first sample later than endUs. With a video
            // of 10,000,000 µs, an audio frame stamped 10,023,000 and all frames after it are left
            // out.
            if (size < 0 || extractor.getSampleTime() > endUs) {
                break;
            }
            // Offset 0 because readSampleData wrote the sample at the start of the buffer.
            info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
            muxer.writeSampleData(track, buffer, info);
            extractor.advance();
        }
    }
}

/*
 * Turns the first audio track of a file into one in-memory array of interleaved PCM bytes, then
 * writes chosen ranges of frames from it as WAV files. create checks the path and calls decode.
 * decode drives MediaExtractor and MediaCodec in one loop that feeds compressed samples in and
 * copies decoded bytes out until the end-of-stream flag appears. decode sets the sample rate,
 * channel count and PCM array that WriteFile later reads, so WriteFile needs an instance that
 * create returned non-null. Every sample is counted as two bytes when frame and WAV sizes are
 * worked out.
 */
package com.welraria.audiolib.soundfile;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A sound file decoded to 16-bit PCM, cut in frames of getSamplesPerFrame() samples, from which
 * a range of frames can be written out as a WAV file.
 */
public class SoundFile {

    /**
     * A frame is 1024 samples per channel, so in stereo it spans 1024 × 2 × 2 = 4096 bytes of
     * mPcm.
     */
    private static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Each dequeue waits at most 10 000 µs (10 ms), so the decode loop keeps switching between
     * feeding and draining rather than blocking on either side.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * Told how much of the file is decoded (0 to 1); returning false cancels the decoding.
     */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    /**
     * Set first from the track's format and replaced if the decoder reports a different output
     * format; WriteFile uses the final values.
     */
    private int mSampleRate;
    private int mChannels;
    /**
     * Decoded bytes of the whole track; stays null when decoding is cancelled.
     */
    private byte[] mPcm;

    private SoundFile() {
    }

    /**
     * Decodes the first audio track of the file; null when the listener cancels.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        // Missing paths and directories fail here, before any media object is created.
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no file " + path);
        }
        SoundFile soundFile = new SoundFile();
        // A cancelled decode gives null rather than an object without PCM data.
        return soundFile.decode(path, listener) ? soundFile : null;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    /**
     * Writes numFrames frames from startFrame (clipped to the sound) as a 16-bit PCM WAV.
     */
    public void WriteFile(File outputFile, int startFrame, int numFrames) throws IOException {
        // Bytes per frame across all channels; mono gives 1024 × 2 × 1 = 2048.
        int frameBytes = SAMPLES_PER_FRAME * 2 * mChannels;
        // Byte offset of startFrame, clamped into [0, mPcm.length]; in stereo, startFrame 3 gives
        // 3 × 4096 = 12288, and a negative start gives 0.
        int start = Math.max(0, Math.min(mPcm.length, startFrame * frameBytes));
        // end never falls below start, so dataSize is never negative, and zero or negative
        // numFrames writes an empty data chunk.
        int end = Math.max(start, Math.min(mPcm.length, (startFrame + numFrames) * frameBytes));
        int dataSize = end - start;
        // 44 bytes: 12 for the RIFF header, 24 for the fmt chunk and 8 for the data chunk header,
        // all little-endian as WAV requires.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
        // plus the samples.
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataSize).put(new byte[]{'W', 'A', 'V', 'E'});
        // fmt chunk of length 16, format 1 (integer PCM), channels, rate, byte rate, block align,
        // 16 bits; 44100 Hz stereo gives byte rate 176400 and block align 4.
        header.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) mChannels)
                .putInt(mSampleRate).putInt(mSampleRate * mChannels * 2).putShort((short) (mChannels * 2)).putShort((short) 16);
        header.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataSize);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile))) {
            out.write(header.array());
            out.write(mPcm, start, dataSize);
        }
    }

    /**
     * Returns true with every field filled, or false on cancel. Media IllegalState/IllegalArgument
     * exceptions leave as IOException, and finally releases the codec and extractor on every path.
     */
    private boolean decode(String path, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = null;
            // Only the first track whose MIME type starts with audio/ is selected, so
            // readSampleData yields that track alone.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null) {
                throw new IOException("no audio track in " + path);
            }
            mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            mChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // Duration is optional; when it is absent, 0 turns off progress reports in the loop.
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            // Each pass queues at most one input buffer and takes at most one output buffer; only
            // output flagged end-of-stream ends the loop.
            while (true) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(inIndex), 0);
                        if (size < 0) {
                            // An empty buffer flagged end-of-stream tells the decoder input is
                            // over; after it the loop only drains output.
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            long time = extractor.getSampleTime();
                            codec.queueInputBuffer(inIndex, 0, size, time, 0);
                            extractor.advance();
                            // Sample time over duration, capped at 1: 2.5 s into a 10 s track
                            // reports 0.25. A false return skips storing mPcm.
                            if (listener != null && durationUs > 0
                                    && !listener.reportProgress(Math.min(1.0, time / (double) durationUs))) {
                                return false;
                            }
                        }
                    }
                }
                // Other negative results, such as a timeout, are ignored and the loop goes round
                // again.
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                // The decoder's output rate or channel count can differ from the container's, and
                // these describe the bytes in mPcm.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    mSampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    mChannels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (outIndex >= 0) {
                    if (info.size > 0) {
                        ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                        byte[] chunk = new byte[info.size];
                        // Copies info.size bytes from info.offset into a fresh array, because the
                        // buffer goes back to the codec right after.
                        buffer.position(info.offset);
                        buffer.get(chunk, 0, info.size);
                        pcm.write(chunk);
                    }
                    // Every dequeued buffer is returned, empty or not, or the codec runs out of
                    // output buffers.
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            mPcm = pcm.toByteArray();
            if (listener != null) {
                // The return value is ignored, because decoding has already finished.
                listener.reportProgress(1.0);
            }
            return true;
        } catch (IllegalStateException | IllegalArgumentException e) {
            throw new IOException("cannot decode " + path, e);
        } finally {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (IllegalStateException ignored) {
                    // never started
                }
                codec.release();
            }
            extractor.release();
        }
    }
}

/*
 * Reads the first track whose MIME type starts with audio/ through MediaExtractor and feeds it to
 * a MediaCodec decoder. Each decoded chunk passes through a PcmConverter before it is written to
 * the output file. The converter keeps its position and the last frame between chunks, so one
 * instance must see one stream's chunks in order. The codec and extractor are released on every
 * path.
 */
package com.welraria.g2u.support.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes the first audio track of a media file to raw PCM: 16-bit little-endian, 44100 Hz,
 * stereo interleaved, whatever the source rate and channel count (linear resampling, mono
 * copied to both sides, extra channels dropped). AudioEncoder and MultiAudioMixer take this
 * format.
 */
public class AudioDecoder {

    public static final int SAMPLE_RATE = 44100;
    public static final int CHANNELS = 2;

    /**
     * Wait for each dequeue of an input or output buffer, in microseconds; a timeout just runs the
     * loop again.
     */
    private static final long TIMEOUT_US = 10000;

    private final String mPath;

    private AudioDecoder(String path) {
        mPath = path;
    }

    public static AudioDecoder createDefualtDecoder(String path) {
        return new AudioDecoder(path);
    }

    public void decodeToFile(String outPath) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outPath))) {
            extractor.setDataSource(mPath);
            MediaFormat format = null;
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
                throw new IOException("no audio track in " + mPath);
            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            // Built from the container's rate and channel count; it is replaced when the codec
            // reports its own output format.
            PcmConverter converter = new PcmConverter(format.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                    format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer inBuffer = codec.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(inBuffer, 0);
                        // A negative size means no more samples. An empty buffer flagged end of
                        // stream tells the codec to flush, and after that the loop only drains
                        // output.
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                // The decoder's actual output rate and channels take over here; the new converter
                // starts with no carried position or frame.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    converter = new PcmConverter(outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                            outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                } else if (outIndex >= 0) {
                    if (info.size > 0) {
                        ByteBuffer outBuffer = codec.getOutputBuffer(outIndex);
                        byte[] chunk = new byte[info.size];
                        outBuffer.position(info.offset);
                        outBuffer.get(chunk, 0, info.size);
                        out.write(converter.convert(chunk));
                    }
                    // Every dequeued buffer is given back, empty ones included, before the
                    // end-of-stream flag ends the loop.
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            throw new IOException("cannot decode " + mPath, e);
        } finally {
            if (codec != null) {
                try {
                    // stop() throws when configure or start failed; that is ignored so release()
                    // still runs.
                    codec.stop();
                } catch (IllegalStateException ignored) {
                    // never started
                }
                codec.release();
            }
            extractor.release();
        }
    }

    /**
     * Streams 16-bit PCM of any rate and channel count into 44100 Hz stereo.
     */
    static class PcmConverter {

        private final int mInChannels;
        /**
         * Input frames per output frame: 48000 Hz gives about 1.088, and 22050 Hz gives 0.5.
         */
        private final double mStep;
        private double mPos;
        private short mPrevLeft;
        private short mPrevRight;
        /**
         * When set, the previous chunk's last frame is placed at index 0 of the next chunk so
         * interpolation can span the boundary.
         */
        private boolean mHasPrev;

        PcmConverter(int inRate, int inChannels) {
            mInChannels = Math.max(1, inChannels);
            mStep = inRate / (double) SAMPLE_RATE;
        }

        byte[] convert(byte[] pcm) {
            ByteBuffer in = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
            // Bytes after the last whole frame are dropped.
            int frames = pcm.length / (2 * mInChannels);
            int offset = mHasPrev ? 1 : 0;
            int n = frames + offset;
            short[] left = new short[n];
            short[] right = new short[n];
            if (mHasPrev) {
                left[0] = mPrevLeft;
                right[0] = mPrevRight;
            }
            for (int i = 0; i < frames; i++) {
                int base = i * mInChannels * 2;
                left[i + offset] = in.getShort(base);
                right[i + offset] = mInChannels > 1 ? in.getShort(base + 2) : left[i + offset];
            }
            if (n == 0) {
                return new byte[0];
            }
            // Native 44100 Hz input is copied frame by frame. mHasPrev is set only on the
            // resampling path, so such a stream stays on this path.
            if (mStep == 1.0 && !mHasPrev) {
                ByteBuffer out = ByteBuffer.allocate(n * 4).order(ByteOrder.LITTLE_ENDIAN);
                for (int i = 0; i < n; i++) {
                    out.putShort(left[i]).putShort(right[i]);
                }
                return out.array();
            }
            // Room for at most (n - mPos) / mStep + 2 output frames of 4 bytes, which covers every
            // position the loop below can reach.
            ByteBuffer out = ByteBuffer.allocate(((int) ((n - mPos) / mStep) + 2) * 4).order(ByteOrder.LITTLE_ENDIAN);
            // Each output frame needs frames i and i + 1; with step 2.0 and n = 5 the outputs fall
            // at 0 and 2, and the loop stops at 4.
            while (mPos + 1 < n) {
                int i = (int) mPos;
                double f = mPos - i;
                out.putShort((short) Math.round(left[i] * (1 - f) + left[i + 1] * f));
                out.putShort((short) Math.round(right[i] * (1 - f) + right[i + 1] * f));
                mPos += mStep;
            }
            mPrevLeft = left[n - 1];
            mPrevRight = right[n - 1];
            mHasPrev = true;
            // Rebases the position onto the carried frame: in that example mPos 4 becomes 0, which
            // is index 0 of the next chunk.
            mPos -= n - 1;
            byte[] result = new byte[out.position()];
            out.flip();
            out.get(result);
            return result;
        }
    }
}

/*
 * Opens every file, then repeatedly fills one fixed chunk per stream, mixes the chunks sample by
 * sample and hands the result to the listener until all streams are exhausted. Errors are reported
 * through the listener instead of being thrown, and every opened stream is closed afterwards.
 */
package com.welraria.g2u.support.media;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Mixes raw PCM files in AudioDecoder's format (16-bit little-endian, same rate and channels)
 * into one stream: samples are added and clipped to the 16-bit range, and a file that ends
 * early counts as silence. The mixed bytes go to the listener chunk by chunk.
 */
public class MultiAudioMixer {

    public static final int ERROR_IO = 1;

    private static final int CHUNK = 8192;

    /**
     * May be null; the mix then still runs but its result is discarded.
     */
    private OnAudioMixListener mListener;

    public interface OnAudioMixListener {

        void onMixing(byte[] data) throws IOException;

        void onMixError(int errorCode);

        void onMixComplete();
    }

    public static MultiAudioMixer createAudioMixer() {
        return new MultiAudioMixer();
    }

    public void setOnAudioMixListener(OnAudioMixListener listener) {
        mListener = listener;
    }

    public void mixAudios(File[] rawAudioFiles) {
        InputStream[] streams = new InputStream[rawAudioFiles.length];
        try {
            for (int i = 0; i < rawAudioFiles.length; i++) {
                streams[i] = new BufferedInputStream(new FileInputStream(rawAudioFiles[i]));
            }
            byte[][] chunks = new byte[streams.length][CHUNK];
            while (true) {
                int longest = 0;
                for (int i = 0; i < streams.length; i++) {
                    int read = readFully(streams[i], chunks[i]);
                    // Zeroes the unread tail so a short or finished stream adds silence rather
                    // than old samples.
                    java.util.Arrays.fill(chunks[i], Math.max(read, 0), CHUNK, (byte) 0);
                    longest = Math.max(longest, read);
                }
                // Ends only when every stream returned nothing; an empty file array also ends here
                // and still reports completion.
                if (longest <= 0) {
                    break;
                }
                // An odd byte count is rounded down so only whole 16-bit samples are mixed.
                byte[] mixed = mix(chunks, longest & ~1);
                if (mListener != null) {
                    mListener.onMixing(mixed);
                }
            }
            if (mListener != null) {
                mListener.onMixComplete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onMixError(ERROR_IO);
            }
        } finally {
            for (InputStream stream : streams) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static byte[] mix(byte[][] chunks, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i += 2) {
            int sum = 0;
            for (byte[] chunk : chunks) {
                // Little-endian bytes 0x00 and 0x80 make -32768. Channels are not told apart, so
                // the inputs only need the same interleaving.
                sum += (short) ((chunk[i] & 0xff) | (chunk[i + 1] << 8));
            }
            // Clipping: 30000 plus 10000 gives 40000, which is written as 32767.
            if (sum > Short.MAX_VALUE) {
                sum = Short.MAX_VALUE;
            } else if (sum < Short.MIN_VALUE) {
                sum = Short.MIN_VALUE;
            }
            out[i] = (byte) sum;
            out[i + 1] = (byte) (sum >> 8);
        }
        return out;
    }

    private static int readFully(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int read = in.read(buffer, total, buffer.length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }
}

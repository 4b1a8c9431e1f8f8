/*
 * Reads the PCM file in chunks into a MediaCodec AAC encoder and stamps each chunk with a
 * presentation time derived from the bytes already sent. Every encoded frame is written to the
 * output with a 7-byte ADTS header from adtsHeader in front. Input and output are interleaved in
 * one loop until the encoder returns its end-of-stream buffer.
 */
package com.welraria.g2u.support.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes raw PCM in AudioDecoder's format (16-bit, 44100 Hz, stereo) to an AAC-LC file with
 * ADTS frame headers.
 */
public class AudioEncoder {

    private static final String MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int BIT_RATE = 128000;
    /**
     * ADTS sampling-frequency index for 44100 Hz, used in the third header byte.
     */
    private static final int ADTS_FREQ_INDEX_44100 = 4;
    private static final long TIMEOUT_US = 10000;

    private final String mPcmPath;

    private AudioEncoder(String pcmPath) {
        mPcmPath = pcmPath;
    }

    public static AudioEncoder createAacEncoder(String pcmPath) {
        return new AudioEncoder(pcmPath);
    }

    /**
     * @throws IllegalStateException when the PCM cannot be read or encoded
     */
    public void encodeToFile(String aacPath) {
        MediaCodec codec = null;
        try (InputStream in = new BufferedInputStream(new FileInputStream(mPcmPath));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(aacPath))) {
            MediaFormat format = MediaFormat.createAudioFormat(MIME, AudioDecoder.SAMPLE_RATE, AudioDecoder.CHANNELS);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            long presentationUs = 0;
            while (true) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer inBuffer = codec.getInputBuffer(inIndex);
                        inBuffer.clear();
                        // Capped at 16384 bytes and rounded down to a multiple of 4, so each chunk
                        // holds whole 16-bit stereo frames.
                        byte[] chunk = new byte[Math.min(inBuffer.capacity(), 16384) & ~3];
                        int read = readFully(in, chunk);
                        // readFully fills the whole array unless the file ends, so the first empty
                        // read means end of input and an empty buffer flagged end of stream is
                        // queued.
                        if (read <= 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            inBuffer.put(chunk, 0, read);
                            codec.queueInputBuffer(inIndex, 0, read, presentationUs, 0);
                            // Frames times a million over the rate: 16384 bytes are 4096 frames,
                            // and 4096000000 / 44100 = 92879 microseconds, truncated.
                            presentationUs += read / 4 * 1000000L / AudioDecoder.SAMPLE_RATE;
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0) {
                    // The codec-config buffer is not written because each ADTS header already
                    // carries the profile, rate and channels.
                    if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        ByteBuffer outBuffer = codec.getOutputBuffer(outIndex);
                        byte[] frame = new byte[info.size];
                        outBuffer.position(info.offset);
                        outBuffer.get(frame, 0, info.size);
                        // The ADTS length counts the header as well, hence the 7.
                        out.write(adtsHeader(frame.length + 7));
                        out.write(frame);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot encode " + mPcmPath + " to " + aacPath, e);
        } finally {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (IllegalStateException ignored) {
                    // never started
                }
                codec.release();
            }
        }
    }

    /**
     * Loops because read may return fewer bytes than asked; it returns less than the buffer length
     * only at end of stream.
     */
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

    /**
     * 7-byte ADTS header of an AAC-LC frame, 44100 Hz, two channels; length includes the header.
     */
    static byte[] adtsHeader(int length) {
        // ADTS stores the object type minus one, so AAC-LC (2) becomes 1 in the top two bits of
        // byte 2.
        int profile = 2;
        int channels = AudioDecoder.CHANNELS;
        // For a 371-byte frame the length is 378, giving bytes 0x50, 0x80, 0x2F and 0x5F after the
        // 0xFF 0xF1 sync word. The 13-bit length limits a frame to 8191 bytes, and the trailing
        // 0x1F and 0xFC set buffer fullness to all ones with one raw data block.
        return new byte[]{
                (byte) 0xFF,
                (byte) 0xF1,
                (byte) (((profile - 1) << 6) + (ADTS_FREQ_INDEX_44100 << 2) + (channels >> 2)),
                (byte) (((channels & 3) << 6) + (length >> 11)),
                (byte) ((length & 0x7FF) >> 3),
                (byte) (((length & 7) << 5) + 0x1F),
                (byte) 0xFC
        };
    }
}

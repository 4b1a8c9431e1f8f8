/*
 * Captures microphone audio into a WAV file on a worker thread. start opens the recorder and the
 * file, writes a 44-byte header with a zero data size and starts a thread. That thread appends PCM
 * blocks until mRecording turns false, then rewrites the header with the real size and releases
 * the recorder and the file. stop clears the flag and joins the thread, so the file is complete
 * once stop returns. mRecording is the state shared between the caller and the worker, which is
 * why it is volatile.
 */
package com.welraria.g2u.jni;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records the microphone into the given file on a background thread: 16-bit mono PCM at
 * 44100 Hz in a WAV container, which the app's players and decoders read like its other
 * sound files. The WAV sizes are written when recording stops.
 */
public class MP3Recorder {

    private static final int SAMPLE_RATE = 44100;

    private final String mPath;
    private volatile boolean mRecording;
    private Thread mThread;

    public MP3Recorder(String path) {
        mPath = path;
    }

    /**
     * @throws IOException when the file cannot be written
     * @throws IllegalStateException when the microphone cannot be opened
     */
    public synchronized void start() throws IOException {
        if (mRecording) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Of the two sizes, the larger is used: 44100 / 5 * 2 = 17640 bytes, which is 0.2 s of
        // 16-bit mono audio.
        int bufferSize = Math.max(minBuffer, SAMPLE_RATE / 5 * 2);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // The AudioRecord constructor reports failure through its state rather than by throwing,
        // so the state is checked and the recorder released first.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IllegalStateException("microphone not available");
        }
        RandomAccessFile file;
        try {
            file = new RandomAccessFile(mPath, "rw");
        } catch (IOException e) {
            record.release();
            throw e;
        }
        try {
            // Truncating first keeps bytes from an older, longer file from trailing after the new
            // data.
            file.setLength(0);
            // This header holds placeholder sizes until the worker rewrites it when recording
            // ends.
            file.write(wavHeader(0));
        } catch (IOException e) {
            record.release();
            try {
                file.close();
            } catch (IOException closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        record.startRecording();
        // The flag is set before the thread starts so that its loop runs at least once.
        mRecording = true;
        mThread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            long dataSize = 0;
            long startNanos = System.nanoTime();
            try {
                while (mRecording) {
                    int read = record.read(buffer, 0, buffer.length);
                    // A read of 0 just loops again; a negative value is an error code and ends
                    // recording.
                    if (read > 0) {
                        file.write(buffer, 0, read);
                        dataSize += read;
                    } else if (read < 0) {
                        break;
                    }
                    // a source that answers faster than real time is held to it
                    long aheadMillis = dataSize * 1000 / (SAMPLE_RATE * 2) - (System.nanoTime() - startNanos) / 1000000;
                    // Audio arrives at 88200 bytes per second. After 88200 bytes (1000 ms of
                    // audio) with only 900 ms elapsed, the worker sleeps 100 ms.
                    if (aheadMillis > 0) {
                        Thread.sleep(aheadMillis);
                    }
                }
                // This seek and write run only after a normal loop exit. The header gets the real
                // data size so that players read the full length.
                file.seek(0);
                file.write(wavHeader((int) dataSize));
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Clearing the flag here lets a later start begin a new recording even if the loop
                // ended on an error.
                mRecording = false;
                record.stop();
                record.release();
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "MP3Recorder");
        mThread.start();
    }

    /**
     * Stops recording and waits until the file is complete.
     */
    public synchronized void stop() {
        // If start was never called, mThread is null and stop only clears the flag.
        mRecording = false;
        if (mThread != null) {
            try {
                mThread.join();
            } catch (InterruptedException e) {
                // The interrupt status is restored because the InterruptedException consumed it.
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
    }

    /**
     * The header is little-endian as WAV requires. It contains the RIFF size (36 + data bytes,
     * i.e. the file length minus 8), a 16-byte fmt chunk (PCM format 1, one channel, 44100 Hz,
     * 88200 bytes/s, 2-byte blocks, 16 bits) and the data chunk size.
     */
    private static byte[] wavHeader(int dataSize) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataSize).put(new byte[]{'W', 'A', 'V', 'E'});
        b.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataSize);
        return b.array();
    }
}

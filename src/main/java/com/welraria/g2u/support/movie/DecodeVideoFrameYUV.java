/*
 * Decodes the video track of a file into raw YUV frames and hands the frame with a requested index
 * to a listener, one frame per call. initVideoCodec opens a MediaExtractor and a byte-buffer
 * MediaCodec decoder. decode feeds samples in and counts decoded output buffers until the count
 * reaches the requested index, and release tears both down and resets the counters. The frame
 * counter, the two end-of-stream flags and the buffer arrays live in fields. So a call for a
 * higher index resumes where the previous call stopped, while a lower or equal index, or a
 * released codec, forces release and a fresh initVideoCodec.
 */
package com.welraria.g2u.support.movie;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;

import com.welraria.g2u.utils.LogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

public class DecodeVideoFrameYUV {
    public static final String TAG = "DecodeVideoFrameYUV";

    private MediaExtractor mediaExtractor;
    private MediaCodec mediaDecoderCodec;
    private MediaFormat trackFormat;
    private MediaCodec.BufferInfo info;
    private String mVideoPath;
    /**
     * Timestamp of the last sample read; the empty end-of-stream buffer has no sample time of its
     * own, so it is queued with this value.
     */
    private long presentationTimeUs = 0;
    private int width = 0;
    private int height = 0;
    private long duration;
    private int frameRate;
    private boolean sawInputEOS = false;
    private boolean sawOutputEOS = false;
    private int colorFormat = -1;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;
    /**
     * Count of output buffers dequeued since initialization, starting at -1 so the first decoded
     * frame is number 0.
     */
    private int mCurFrameIndex = -1;


    public DecodeVideoFrameYUV(String videoPath) {
        this.mVideoPath = videoPath;
    }

    /**
     * 初始化
     */
    public void initVideoCodec() {
        // An IOException from setDataSource or createDecoderByType is only logged, which leaves
        // mediaDecoderCodec null; the next decode call then tries to reinitialize.
        try {
            mediaExtractor = new MediaExtractor();// 此类可分离视频文件的音轨和视频轨道
            mediaExtractor.setDataSource(mVideoPath);  // 媒体文件的位置

            int trackCount = mediaExtractor.getTrackCount();
            //  查找当前状态为视频的轨迹
            int videoTrackIndex = 0;
            // The loop keeps overwriting the index, so with several video tracks the last one
            // wins; with none, track 0 stays selected and the MIME check below returns early.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = mediaExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    videoTrackIndex = i;
                }
            }
            trackFormat = mediaExtractor.getTrackFormat(videoTrackIndex);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);
            if (!mime.startsWith("video/")) {
                LogUtil.e(TAG, "不是 Video 文件 end !");
                mediaExtractor.release();
                return;
            }
            width = trackFormat.getInteger(MediaFormat.KEY_WIDTH);
            height = trackFormat.getInteger(MediaFormat.KEY_HEIGHT);
            duration = trackFormat.getLong(MediaFormat.KEY_DURATION);
            frameRate = trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
            // The requested output layout depends on the hardware name: planar YUV420 when it
            // contains "mt", semi-planar otherwise. If the decoder reports a different output
            // format, the INFO_OUTPUT_FORMAT_CHANGED branch in decode records it.
            if (Build.HARDWARE.toLowerCase().contains("mt")) {
                colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
            } else {
                colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
            }

            LogUtil.d(TAG, "Track info: mime:" + mime + " duration:" + duration + ", width:" + width + ", height:" + height + ", frameRate:" + frameRate + ", colorFormat:" + colorFormat);
            if (!mime.startsWith("video/")) {
                LogUtil.e(TAG, "不是 Video 文件 end !");
                mediaExtractor.release();
                return;
            }

            mediaDecoderCodec = MediaCodec.createDecoderByType(mime);

            // 当使用 Surface 作为输出时 不需要 color-format
            trackFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);

            // 配置
            mediaDecoderCodec.configure(trackFormat, null /* surface */, null /* crypto */, 0 /* flags */);
            mediaDecoderCodec.start();

            // These arrays are indexed by the buffer indices that the dequeue calls return, so the
            // output array has to be refetched on INFO_OUTPUT_BUFFERS_CHANGED.
            inputBuffers = mediaDecoderCodec.getInputBuffers();
            outputBuffers = mediaDecoderCodec.getOutputBuffers();
            mediaExtractor.selectTrack(videoTrackIndex);
            info = new MediaCodec.BufferInfo();
        } catch (IOException e) {
            LogUtil.e(TAG, "error => " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 解码
     */
    public void decode(int index, OnDecodeListener listener) {
        // Decoding only moves forward, so asking for an earlier or the same frame, or decoding
        // after a release, tears down and reopens the codec and counts again from frame 0.
        if (index <= mCurFrameIndex || mediaDecoderCodec == null) {
            release();
            initVideoCodec();
        }
        // If the requested index lies beyond the last frame, the loop ends on output end-of-stream
        // without calling the listener; later calls for higher indices return at once, because
        // sawOutputEOS stays true until release.
        while (!sawOutputEOS) {
        try {
            // 代表是否已经解码完
            if (!sawInputEOS) {
                // A 10 microsecond timeout makes this a near non-blocking poll; when no input
                // buffer is free, the loop goes straight on to draining output.
                final int inputBufIndex = mediaDecoderCodec.dequeueInputBuffer(10);
                if (inputBufIndex >= 0) {
                    LogUtil.d(TAG, "inputBufIndex => " + inputBufIndex);
                    ByteBuffer dstBuf = inputBuffers[inputBufIndex];
                    int sampleSize = mediaExtractor.readSampleData(dstBuf, 0 /* offset */);
                    // A negative size means the extractor has no more samples, so an empty buffer
                    // flagged END_OF_STREAM is queued to let the decoder flush its remaining
                    // frames.
                    if (sampleSize < 0) {
                        LogUtil.d(TAG, "saw input EOS. Stopping playback");
                        sawInputEOS = true;
                        sampleSize = 0;
                    } else {
                        presentationTimeUs = mediaExtractor.getSampleTime();
                        LogUtil.d(TAG, "presentationTimeUs => " + presentationTimeUs);
                    }
                    mediaDecoderCodec.queueInputBuffer(inputBufIndex, 0 /* offset */, sampleSize, presentationTimeUs, sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    if (!sawInputEOS) {
                        mediaExtractor.advance();
                        LogUtil.d(TAG, "advance");
                    }
                } else {
                    LogUtil.e(TAG, "inputBufIndex " + inputBufIndex);
                }
            }

            // 获取解码后的视频
            int outputBufIndex = mediaDecoderCodec.dequeueOutputBuffer(info, 10);
            if (outputBufIndex >= 0) {
                // Each real output buffer counts as one frame. Example: right after init the
                // counter is -1, so decode(2) releases outputs 0 and 1 undelivered and passes
                // output 2 to the listener.
                mCurFrameIndex++;
                LogUtil.d(TAG, "mCurFrameIndex => " + mCurFrameIndex);
                if (index == mCurFrameIndex) {
                    LogUtil.d(TAG, "index ======================================= mCurFrameIndex => " + mCurFrameIndex);
                    ByteBuffer buffer = outputBuffers[outputBufIndex];

                    // The copy spans info.size bytes from info.offset, so the listener receives
                    // exactly one frame.
                    byte[] frameBytes = new byte[info.size];
                    // Position and limit bound the copy to the frame's valid bytes; clear resets
                    // them before the buffer goes back to the codec.
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);

                    buffer.get(frameBytes);
                    buffer.clear();
                    if (frameBytes.length > 0) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null)
                            listener.onDecodeYuv(frameBytes);
                        LogUtil.d("yuvFrame", "frame ==>> index:" + index + ", time:" + (System.currentTimeMillis() - startTime));
                        LogUtil.d(TAG, "after index:" + index + ", time:" + (System.currentTimeMillis() - startTime));
                    }

                    mediaDecoderCodec.releaseOutputBuffer(outputBufIndex, false);

                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        LogUtil.d(TAG, "==>> saw output EOS.");
                        sawOutputEOS = true;
                    }
                    // Returning here keeps the codec, extractor and counter alive so a later call
                    // with a larger index continues from this point.
                    return;
                } else {
                    mediaDecoderCodec.releaseOutputBuffer(outputBufIndex, false);

                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        LogUtil.d(TAG, "==>> saw output EOS.");
                        sawOutputEOS = true;
                    }
                    // Every branch that has not delivered the requested frame goes round the loop
                    // again. So one call loops once per skipped or non-frame output until index is
                    // reached or output EOS is seen.
                    continue;
                }
            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = mediaDecoderCodec.getOutputBuffers();
                LogUtil.w(TAG, "[AudioDecoder]output buffers have changed.");
                continue;
            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Width, height and color format are replaced with what the decoder actually
                // produces, so the getters describe the delivered bytes from here on.
                MediaFormat oformat = mediaDecoderCodec.getOutputFormat();
                width = oformat.getInteger(MediaFormat.KEY_WIDTH);
                height = oformat.getInteger(MediaFormat.KEY_HEIGHT);
                colorFormat = oformat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                LogUtil.w(TAG, "output trackFormat has changed to " + oformat);
                continue;
            } else {
                // This branch covers INFO_TRY_AGAIN_LATER and any other negative status; the loop
                // simply polls again.
                LogUtil.w(TAG, "dequeueOutputBuffer returned " + outputBufIndex);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    LogUtil.d(TAG, "saw output EOS.");
                    sawOutputEOS = true;
                }
                continue;
            }
        } catch (RuntimeException e) {
            // release nulls the codec, so the next decode call reinitializes and counts from frame
            // 0 again.
            LogUtil.e(TAG, "error:" + e.getMessage());
            release();
            return;
        }
        }
    }

    public void release() {
        // Counters and flags are reset before the codec is touched, so they are cleared even if
        // stop or release throws.
        mCurFrameIndex = -1;
        sawInputEOS = false;
        sawOutputEOS = false;
        try {
            if (null != mediaDecoderCodec) {
                mediaDecoderCodec.stop();
            }
            if (null != mediaDecoderCodec) {
                mediaDecoderCodec.release();
            }
            if (null != mediaExtractor) {
                mediaExtractor.release();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "error:" + e.getMessage());
            e.printStackTrace();
        }
        mediaDecoderCodec = null;
        mediaExtractor = null;
    }

    /**
     * Receives a newly allocated copy of one decoded frame, in the layout reported by
     * getColorFormat; decode waits for it to return before releasing the output buffer.
     */
    public interface OnDecodeListener {
        void onDecodeYuv(byte[] yuvData);
    }

    /**
     * Width, height and frame rate come from the track format at init, and width and height may
     * later come from an output format change; all stay 0 until initVideoCodec reads a video
     * track.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getColorFormat() {
        return colorFormat;
    }
}

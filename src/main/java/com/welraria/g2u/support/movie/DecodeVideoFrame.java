/*
 * Decodes a video file on demand and returns only the frame at a requested index as a Bitmap.
 * initVideoCodec opens the extractor and reads size, duration and frame rate, falling back to
 * capture frame-rate metadata. It picks an output color format from the hardware name and starts a
 * MediaCodec. decode(frameIndex) steps the codec forward, counting output buffers in
 * mCurFrameIndex until the count equals the index; because the extractor, codec, end flags and
 * counter are shared instance state, requests in increasing order continue where the last stopped.
 * decode can be called straight after the constructor, since a null codec triggers initialisation.
 */
package com.welraria.g2u.support.movie;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import com.welraria.g2u.jni.LibYuvConverter;
import com.welraria.g2u.utils.LogUtil;
import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecodeVideoFrame {

    public static final String TAG = "DecodeVideoFrame";

    private String mVideoPath;

    /**
     * Both are created in initVideoCodec; the codec is not created when the chosen track is not
     * video or when opening fails.
     */
    private MediaExtractor mediaExtractor;
    private MediaCodec mediaDecoderCodec;

    private MediaFormat trackFormat;
    private long presentationTimeUs = 0;
    private long duration;
    /**
     * Current output size, which may become the row stride after a format change; firstWidth and
     * firstHeight keep the track's size for cropping back.
     */
    private int width = 0;
    private int height = 0;
    private int firstWidth = 0;
    private int firstHeight = 0;
    private int frameRate;

    /**
     * Reset to false by release() before each restart.
     */
    private boolean sawInputEOS = false;
    private boolean sawOutputEOS = false;

    private MediaCodec.BufferInfo info;

    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;

    /**
     * -1 until initVideoCodec picks one by hardware name; later overwritten by the format the
     * decoder reports.
     */
    private int colorFormat = -1;

    /**
     * Index of the last output buffer dequeued, -1 before any; every output buffer counts,
     * including skipped ones.
     */
    private int mCurFrameIndex = -1;

    /**
     * Only stores the path; nothing is opened until initVideoCodec or the first decode.
     */
    public DecodeVideoFrame(String videoPath) {
        mVideoPath = videoPath;
    }

    /**
     * An IOException is only logged; other runtime exceptions from the extractor or codec reach
     * the caller.
     */
    public void initVideoCodec() {
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(mVideoPath);

            int numTracks = 0;
            int videoTrackIndex = 0;

            numTracks = mediaExtractor.getTrackCount();
            // The last video track wins; with none, track 0 is used and rejected by the mime check
            // below.
            for (int i = 0; i < numTracks; ++i) {
                MediaFormat format = mediaExtractor.getTrackFormat(i);
                String trackType = format.getString(MediaFormat.KEY_MIME);
                if (trackType.startsWith("video/")) {
                    videoTrackIndex = i;
                }
            }

            trackFormat = mediaExtractor.getTrackFormat(videoTrackIndex);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);
            try {
                // containsKey guards leave a field at its earlier value when the key is absent.
                if (trackFormat.containsKey(MediaFormat.KEY_WIDTH)) {
                    firstWidth = width = trackFormat.getInteger(MediaFormat.KEY_WIDTH);
                }
                if (trackFormat.containsKey(MediaFormat.KEY_HEIGHT)) {
                    firstHeight = height = trackFormat.getInteger(MediaFormat.KEY_HEIGHT);
                }
                if (trackFormat.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = trackFormat.getLong(MediaFormat.KEY_DURATION);
                }
                if (trackFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    frameRate = trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE); // 帧率
                } else {
                    // With no frame rate in the track, the capture frame rate from metadata is
                    // floored: "29.97" becomes 29.
                    MediaMetadataRetrieverCompat mediaMetadataRetrieverCompat = new MediaMetadataRetrieverCompat();
                    try {
                        mediaMetadataRetrieverCompat.setMediaDataSource(mVideoPath);
                        String frameRateStr = mediaMetadataRetrieverCompat.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                        if (!TextUtils.isEmpty(frameRateStr)) {
                            frameRate = (int) Math.floor(Float.parseFloat(frameRateStr));
                        }
                    } finally {
                        mediaMetadataRetrieverCompat.release();
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "error => " + e.getMessage());
                e.printStackTrace();
            }

            // A hardware name containing "mt" selects planar (I420) output, and anything else
            // selects semi-planar (NV12). decodeStep picks its conversion from this value until
            // the decoder reports its own.
            if (Build.HARDWARE.toLowerCase().contains("mt")) {
                colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
            } else {
                colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
            }

            LogUtil.d("greenScan", "Track info: mime:" + mime + " duration:" + duration + ", width:" + width +
                    ", height:" + height + ", frameRate:" + frameRate + ", colorFormat:" + colorFormat);

            LogUtil.d(TAG, "Track info: mime:" + mime + " duration:" + duration + ", width:" + width +
                    ", height:" + height + ", frameRate:" + frameRate + ", colorFormat:" + colorFormat);

            // Returns without creating the codec, so later decode steps have no codec to use.
            if (!mime.startsWith("video/")) {
                LogUtil.e(TAG, "不是 Video 文件 end !");
                mediaExtractor.release();
                return;
            }

            mediaDecoderCodec = MediaCodec.createDecoderByType(mime);
            // The color format must be set in the format before configure for the decoder to see
            // it.
            trackFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            mediaDecoderCodec.configure(trackFormat, null, null, 0);
            mediaDecoderCodec.start();

            inputBuffers = mediaDecoderCodec.getInputBuffers();
            outputBuffers = mediaDecoderCodec.getOutputBuffers();

            mediaExtractor.selectTrack(videoTrackIndex);   // 视频跟音频在同一个extractor里 所以要选择视频 否则不是同一个时间

            // Reused by every dequeueOutputBuffer call; decodeStep reads its offset and flags.
            info = new MediaCodec.BufferInfo();
        } catch (IOException e) {
            LogUtil.e(TAG, "error => " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Feeds at most one input sample and takes at most one output per pass. It then repeats the pass
     * until the output at frameIndex is reached, the output ends, or an error occurs. The listener
     * is called only for frameIndex.
     */
    public void decode(int frameIndex, OnDecodeListener onDecodeListener) {

        // Decoding only runs forward. Asking for an earlier or the same frame, or decoding after a
        // runtime error, tears everything down and restarts from the first frame, with the counter
        // back at -1.
        if (frameIndex <= mCurFrameIndex || mediaDecoderCodec == null) {
            release();
            initVideoCodec();
        }

        // The loop body is empty because decodeStep does all the work and returns false to stop.
        while (decodeStep(frameIndex, onDecodeListener)) {
            // Keep stepping until the target frame is reached, the output ends, or an error occurs.
        }
    }

    /**
     * Returns true to ask for another pass, and false once the target frame is handled, output has
     * ended, or an error occurred. Example: decode(2) from a fresh start discards outputs 0 and 1,
     * returning true each time, then converts output 2 and returns false.
     */
    private boolean decodeStep(int frameIndex, OnDecodeListener onDecodeListener) {

        // Once output has ended, every call returns at once, so a request for a later frame ends
        // with no callback.
        if (sawOutputEOS) {
            return false;
        }

        final long kTimeOutUs = 10;    // 超时时间 10us

        try {
            if (!sawInputEOS) {
                int inputBufIndex = mediaDecoderCodec.dequeueInputBuffer(kTimeOutUs);
                if (inputBufIndex >= 0) {
                    LogUtil.d(TAG, "inputBufIndex => " + inputBufIndex);
                    ByteBuffer dstBuf = inputBuffers[inputBufIndex];
                    int sampleSize = mediaExtractor.readSampleData(dstBuf, 0);
                    if (sampleSize < 0) {
                        LogUtil.d(TAG, "saw input EOS. Stopping playback");
                        sawInputEOS = true;
                        sampleSize = 0;
                    } else {
                        presentationTimeUs = mediaExtractor.getSampleTime();
                        LogUtil.d(TAG, "presentationTimeUs => " + presentationTimeUs);
                    }
                    mediaDecoderCodec.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    if (!sawInputEOS) {
                        mediaExtractor.advance();
                        LogUtil.d(TAG, "advance");
                    }
                } else {
                    LogUtil.e(TAG, "inputBufIndex " + inputBufIndex);
                }
            }

            int res = mediaDecoderCodec.dequeueOutputBuffer(info, kTimeOutUs);
            if (res >= 0) {
                // The counter moves on for each real output buffer before it is compared with the
                // target.
                mCurFrameIndex++;

                LogUtil.d(TAG, "mCurFrameIndex => " + mCurFrameIndex);
                if (frameIndex == mCurFrameIndex) {

                    LogUtil.d(TAG, "index =======================================" + " mCurFrameIndex => " + mCurFrameIndex);

                    ByteBuffer buffer = outputBuffers[res];
                    // The array is sized to the whole buffer capacity, not info.size, and receives
                    // capacity − offset bytes starting at info.offset.
                    byte[] outData = new byte[buffer.capacity()];
                    ((Buffer) buffer).limit(buffer.capacity());
                    ((Buffer) buffer).position(info.offset);
                    buffer.get(outData, 0, buffer.remaining());
                    ((Buffer) buffer).clear();

                    if (outData.length > 0) {

                        long time = System.currentTimeMillis();

                        if (onDecodeListener != null) {
                            // Sized from width, which may be the stride, so padded rows are
                            // converted in full before cropping.
                            byte[] argbData = new byte[width * height * 4];
                            // Only COLOR_FormatYUV420SemiPlanar passes through yuvToYuv before
                            // yuvToRgb. Any other value goes straight to yuvToRgb.
                            if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                                byte[] i420 = new byte[width * height * 3 / 2];
                                LibYuvConverter.yuvToYuv(outData, width, height, i420, LibYuvConverter.IYuvConverterType.NV12ToI420Internal);
                                LibYuvConverter.yuvToRgb(i420, width, height, argbData, LibYuvConverter.IYuvConverterType.I420ToARGBInternal);
                            } else {
                                LibYuvConverter.yuvToRgb(outData, width, height, argbData, LibYuvConverter.IYuvConverterType.I420ToARGBInternal);
                            }

                            try {
                                int[] intArray = new int[width * height];
                                LibYuvConverter.byteArrayToIntArray(argbData, intArray, argbData.length, LibYuvConverter.IYuvConverterType.ByteArrayToIntArrayInternal);
                                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                bitmap.setPixels(intArray, 0, width, 0, 0, width, height);

                                // 输出尺寸变化时（如按 stride 解码）裁回原始尺寸
                                if (firstWidth != width || firstHeight != height) {
                                    // Example: with a track width of 1270 and a stride of 1280,
                                    // the 1280-wide bitmap is cut to its left 1270 columns.
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, firstWidth, firstHeight);
                                }

                                onDecodeListener.onDecodeBitmap(bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        LogUtil.d("yuvFrame", "frame ==>> index:" + frameIndex + ", time:" + (System.currentTimeMillis() - time));
                        LogUtil.d(TAG, "after index:" + frameIndex + ", time:" + (System.currentTimeMillis() - time));
                    }

                    // The target's buffer is returned only after its bytes are copied and
                    // converted.
                    mediaDecoderCodec.releaseOutputBuffer(res, false);

                    // An end-of-stream flag on the target buffer makes later calls return at once.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        LogUtil.d(TAG, "==>> saw output EOS.");
                        sawOutputEOS = true;
                    }
                } else {
                    // Non-target frames are returned to the codec without being copied or
                    // converted.
                    mediaDecoderCodec.releaseOutputBuffer(res, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        LogUtil.d(TAG, "==>> saw output EOS.");
                        sawOutputEOS = true;
                    }

                    return true;
                }
            } else if (res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = mediaDecoderCodec.getOutputBuffers();
                LogUtil.w(TAG, "[AudioDecoder]output buffers have changed.");

                return true;
            } else if (res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = mediaDecoderCodec.getOutputFormat();
                // On API 23 and later a non-zero KEY_STRIDE replaces the width, so conversions
                // read whole padded rows; the height still comes from KEY_HEIGHT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && format.containsKey(MediaFormat.KEY_STRIDE) && format.getInteger(MediaFormat.KEY_STRIDE) != 0) {
                    width = format.getInteger(MediaFormat.KEY_STRIDE);
                } else {
                    width = format.getInteger(MediaFormat.KEY_WIDTH);
                }
                height = format.getInteger(MediaFormat.KEY_HEIGHT);
                // The decoder's own color format then chooses between the NV12 and I420 paths
                // above.
                colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                LogUtil.w(TAG, "output trackFormat has changed to " + format);

                return true;
            } else {
                // Covers statuses such as no output ready yet; the pass is simply repeated.
                LogUtil.w(TAG, "dequeueOutputBuffer returned " + res);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    LogUtil.d(TAG, "saw output EOS.");
                    sawOutputEOS = true;
                }

                return true;
            }
        } catch (RuntimeException e) {
            // A runtime error frees the codec and extractor and resets the counter and end flags.
            // The next decode call initialises them again.
            LogUtil.e(TAG, "error:" + e.getMessage());
            release();
            mediaDecoderCodec = null;
        }
        // Reached after the target frame is delivered or after an error, and ends the decode loop.
        return false;
    }

    /**
     * Only marks output as ended so later decode calls for a later frame return at once; a call
     * for the same or an earlier frame starts over. The codec is freed by release().
     */
    public void close() {
        sawOutputEOS = true;
    }

    /**
     * Resets the counter and end flags, then stops and frees the codec and extractor; exceptions
     * are only logged. initVideoCodec must run again before further decoding.
     */
    public void release() {
        mCurFrameIndex = -1;

        sawInputEOS = false;
        sawOutputEOS = false;
        try {
            if (mediaDecoderCodec != null) {
                mediaDecoderCodec.stop();
            }
            if (mediaDecoderCodec != null) {
                mediaDecoderCodec.release();
            }
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called on decode's calling thread, once, with the bitmap of the requested frame.
     */
    public interface OnDecodeListener {
        void onDecodeBitmap(Bitmap bitmap);
    }

    /**
     * May hold the row stride rather than the picture width after an output format change.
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

    /**
     * Whole frames per second, from the track format or from floored capture metadata; 0 if
     * neither gave a value.
     */
    public int getFrameRate() {
        return frameRate;
    }
}

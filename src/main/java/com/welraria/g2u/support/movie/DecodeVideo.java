/*
 * Decodes every frame of a video file into Bitmaps and hands each one to a listener as it is
 * produced. decode() picks a video track with MediaExtractor and reports its size, duration and
 * frame rate through onVideoDecoderStart. It then runs a MediaCodec loop that feeds compressed
 * samples in and drains raw frames out. Each frame is converted NV12 → I420 → ARGB bytes → packed
 * ints → ARGB_8888 Bitmap through LibYuvConverter, and the first three frames of each stage are
 * also written to the external cache directory. The width, height and duration fields outlive the
 * call and are what the getters return.
 */
package com.welraria.g2u.support.movie;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.jni.LibYuvConverter;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Hardware Decode
 */
public class DecodeVideo {

    private final String TAG = DecodeVideo.class.getSimpleName();

    /**
     * Stays null if reading the track info fails before the format is fetched, which is what the
     * non-video guard below tests.
     */
    private MediaFormat trackFormat;

    private String mime = null;
    /**
     * Time stamp of the last sample read; the end-of-stream input buffer reuses it, so that buffer
     * carries the last sample's time.
     */
    private long presentationTimeUs = 0;
    private long duration = 0;
    /**
     * Width and height start from the track format and are replaced by the decoder's output format
     * on INFO_OUTPUT_FORMAT_CHANGED; they size the conversion buffers for each frame.
     */
    private int width = 0;
    private int height = 0;
    private int frameRate = 0;

    /**
     * Blocks the calling thread until the stream ends or a runtime error stops it. An IOException
     * or RuntimeException from codec creation or configuration is rethrown after the codec and
     * extractor are released.
     */
    public void decode(String videoFilePath, OnDecoderVideoListener decoderVideoListener) throws IOException {
        int frameCount = 0;
        MediaExtractor mediaExtractor = new MediaExtractor();

        // A failure here is only logged and decoding carries on; the track-info block below has
        // its own catch.
        try {
            mediaExtractor.setDataSource(videoFilePath);
        } catch (Exception e) {
            Log.e(TAG, " 设置文件路径错误" + e.getMessage());
        }

        int numTracks = 0;
        int videoTrackIndex = 0;

        try {
            numTracks = mediaExtractor.getTrackCount();
            videoTrackIndex = 0;
            // If several video tracks exist the last one wins; with none, the index stays 0 and
            // the mime check below rejects that non-video track.
            for (int i = 0; i < numTracks; ++i) {
                MediaFormat format = mediaExtractor.getTrackFormat(i);
                String trackType = format.getString(MediaFormat.KEY_MIME);
                if (trackType.startsWith("video/")) {
                    videoTrackIndex = i;
                }
            }
            trackFormat = mediaExtractor.getTrackFormat(videoTrackIndex);
            mime = trackFormat.getString(MediaFormat.KEY_MIME);
            width = trackFormat.getInteger(MediaFormat.KEY_WIDTH);// 宽
            height = trackFormat.getInteger(MediaFormat.KEY_HEIGHT);// 高
            duration = trackFormat.getLong(MediaFormat.KEY_DURATION);// 时长
            // getInteger throws when the track has no frame rate, and the catch then skips
            // onVideoDecoderStart even though width, height, duration and trackFormat are already
            // set, so decoding still goes on.
            frameRate = trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE); // 帧率
            if (decoderVideoListener != null) {
                decoderVideoListener.onVideoDecoderStart(width, height, duration, frameRate);
            }
        } catch (Exception e) {
            Log.e(TAG, "Video 文件信息读取出错：" + e.getMessage());
        }

        Log.d(TAG, "Track info: mime:" + mime + " colorFormat:" + -1 + " duration:" + duration + ", width:" + width +
                ", height:" + height + ", frameRate:" + frameRate);

        if (trackFormat == null || !mime.startsWith("video/")) {
            Log.e(TAG, "不是 Video 文件 end !");
            mediaExtractor.release();
            if (decoderVideoListener != null) {
                decoderVideoListener.onVideoDecoderError();
            }
            return;
        }

        MediaCodec decoder = null;
        try {
            decoder = MediaCodec.createDecoderByType(mime);
            // The conversion chain below treats each output buffer as semi-planar (NV12) data,
            // which is the layout requested here.
            trackFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            decoder.configure(trackFormat, null, null, 0);
            decoder.start();
        } catch (IOException | RuntimeException e) {
            if (decoder != null) {
                decoder.release();
            }
            mediaExtractor.release();
            throw e;
        }

        // Buffer-array API: output buffers are looked up by the index dequeueOutputBuffer returns,
        // and the array is refetched on INFO_OUTPUT_BUFFERS_CHANGED.
        ByteBuffer[] decoderInputBuffers = decoder.getInputBuffers();
        ByteBuffer[] decoderOutputBuffers = decoder.getOutputBuffers();
        mediaExtractor.selectTrack(videoTrackIndex);// 视频跟音频在同一个extractor里 所以要选择视频 否则不是同一个时间

        // A 10 µs timeout keeps both dequeue calls close to non-blocking, so one pass can feed and
        // drain without stalling; a pass may do neither.
        final long kTimeOutUs = 10;// 10us

        // 使用MediaExtractor 来读取PTS(presentationTimeUs)
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        boolean sawInputEOS = false;
        boolean sawOutputEOS = false;

        // Each pass feeds at most one sample and takes at most one output. The loop ends only on
        // an output buffer flagged end-of-stream, or on a runtime error.
        while (!sawOutputEOS) {
            try {
                if (!sawInputEOS) {
                    int inputBufIndex = decoder.dequeueInputBuffer(kTimeOutUs);
                    if (inputBufIndex >= 0) {
                        ByteBuffer dstBuf = decoderInputBuffers[inputBufIndex];

                        int sampleSize = mediaExtractor.readSampleData(dstBuf, 0);
                        // A negative size means the track has no more samples. An empty buffer
                        // flagged END_OF_STREAM is then queued so the decoder flushes its
                        // remaining frames.
                        if (sampleSize < 0) {
                            Log.d(TAG, "saw input EOS. Stopping playback");
                            sawInputEOS = true;
                            sampleSize = 0;
                        } else {
                            presentationTimeUs = mediaExtractor.getSampleTime();
                        }
                        decoder.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);

                        // The extractor is advanced only after a real sample, so it is not moved
                        // past the end.
                        if (!sawInputEOS) {
                            mediaExtractor.advance();
                        }
                    } else {
                        Log.e(TAG, "inputBufIndex " + inputBufIndex);
                    }
                } // !sawInputEOS

                // Non-negative results are buffer indices; negative ones are status codes handled
                // by the branches below.
                int res = decoder.dequeueOutputBuffer(info, kTimeOutUs);
                if (res >= 0) {
                    ByteBuffer buffer = decoderOutputBuffers[res];
                    // outData is sized by info.size, so the check below skips an empty buffer
                    // such as the final end-of-stream one.
                    byte[] outData = new byte[info.size];
                    ((Buffer) buffer).position(info.offset);
                    ((Buffer) buffer).limit(info.offset + info.size);
                    buffer.get(outData);
                    ((Buffer) buffer).clear();

                    if (outData.length > 0) {
                        // 确保彩色格式 和 byte数组 -》生成的Bitmap
                        long time = System.currentTimeMillis();

                        // 前三帧的各阶段数据写入缓存目录
                        if (frameCount < 3) {
                            // Debug dumps, named by size and frame index: a 1280x720 first frame
                            // gives final_nv12_w1280xh720_0.nv12.
                            FileUtil.byte2File(outData, PathHelper.getExternalCachePath() + "/final_nv12_w" + width + "xh" + height + "_" + frameCount + ".nv12");
                        }

                        // I420 is a full-size Y plane plus U and V planes of a quarter size each:
                        // 1280×720 gives 921600 + 2×230400 = 1382400 bytes, that is w*h*3/2.
                        byte[] i420 = new byte[width * height * 3 / 2];
                        LibYuvConverter.yuvToYuv(outData, width, height, i420, LibYuvConverter.IYuvConverterType.NV12ToI420Internal);
                        if (frameCount < 3) {
                            FileUtil.byte2File(i420, PathHelper.getExternalCachePath() + "/final_i420_w" + width + "xh" + height + "_" + frameCount + ".i420");
                        }

                        // Four bytes per pixel: 1280×720 needs 3686400 bytes.
                        byte[] argbData = new byte[width * height * 4];
                        LibYuvConverter.yuvToRgb(i420, width, height, argbData, LibYuvConverter.IYuvConverterType.I420ToARGBInternal);
                        if (frameCount < 3) {
                            FileUtil.byte2File(argbData, PathHelper.getExternalCachePath() + "/final_argb_w" + width + "xh" + height + "_" + frameCount + ".argb");
                        }

                        // A failure in building the bitmap is printed, and that frame's callback
                        // is skipped, but the frame is still counted.
                        try {
                            // One int per pixel, packed from four ARGB bytes, then copied into the
                            // bitmap with a row stride equal to the width.
                            int[] intArray = new int[width * height];
                            LibYuvConverter.byteArrayToIntArray(argbData, intArray, argbData.length, LibYuvConverter.IYuvConverterType.ByteArrayToIntArrayInternal);
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            bitmap.setPixels(intArray, 0, width, 0, 0, width, height);

                            if (frameCount < 3) {
                                File fileName = new File(PathHelper.getExternalCachePath() + "/final_photo_" + frameCount + ".jpg");
                                FileUtil.bitmap2File(bitmap, fileName);
                            }
                            if (decoderVideoListener != null) {
                                decoderVideoListener.onVideoDecoding(bitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtil.d("yuvFrame", "frame ==>> index:" + frameCount + ", time:" + (System.currentTimeMillis() - time));
                        // Counts only non-empty outputs, and gates the first-three-frames dumps.
                        frameCount = frameCount + 1;
                        LogUtil.d(TAG, "after index:" + frameCount + ", time:" + (System.currentTimeMillis() - time));
                    }

                    // The buffer goes back to the codec after its bytes are copied; held buffers
                    // would leave the decoder with no output space. false because nothing is
                    // rendered to a surface.
                    decoder.releaseOutputBuffer(res, false);

                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        Log.d(TAG, "saw output EOS.");
                        sawOutputEOS = true;
                    }
                } else if (res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // Indices returned after this point refer to the new array, so the old one
                    // must not be used.
                    decoderOutputBuffers = decoder.getOutputBuffers();
                    Log.w(TAG, "[AudioDecoder]output buffers have changed.");
                } else if (res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outputFormat = decoder.getOutputFormat();
                    // Later frames are sized from the decoder's reported dimensions rather than
                    // the track's.
                    width = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
                    height = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);
                    Log.w(TAG, "output trackFormat has changed to " + outputFormat);
                } else {
                    // Any other status, such as no output ready yet, just starts another pass.
                    Log.w(TAG, "dequeueOutputBuffer returned " + res);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        Log.d(TAG, "saw output EOS.");
                        sawOutputEOS = true;
                    }
                }
            } catch (RuntimeException e) {
                // On a runtime error mid-loop, everything is released and onVideoDecoderError
                // fires; onVideoDecoderEnd is not called.
                Log.e(TAG, "error:" + e.getMessage());
                decoder.stop();
                decoder.release();
                mediaExtractor.release();
                if (decoderVideoListener != null) {
                    decoderVideoListener.onVideoDecoderError();
                }
                return;
            }
        } // while(!sawOutputEOS)

        // Normal finish after output end-of-stream: free codec and extractor, then notify the end.
        decoder.stop();
        decoder.release();
        mediaExtractor.release();
        if (decoderVideoListener != null) {
            decoderVideoListener.onVideoDecoderEnd();
        }
    }

    /**
     * Values from the most recent decode call; 0 before any.
     */
    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Callbacks run on decode's calling thread: start once after the track info is read, decoding
     * once per non-empty frame, then error or end.
     */
    public interface OnDecoderVideoListener {

        void onVideoDecoderStart(int width, int height, long duration, int frameRate);

        void onVideoDecoderError();

        void onVideoDecoding(Bitmap bitmap);

        void onVideoDecoderEnd();
    }

}

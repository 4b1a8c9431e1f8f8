/*
 * Encodes a sequence of frames into H.264 and muxes the result into an MP4 file. Each public entry
 * stores one of two listener types plus size, bit rate, frame rate and frame count, then calls
 * encodeDecodeVideoFromBuffer. That method finds the first AVC encoder, picks a YUV input layout
 * it supports, and configures and starts it. doEncodeDecodeVideoFromBuffer then runs a loop that
 * asks the listener for each frame, queues it as raw YUV, and writes the encoder's output to a
 * MediaMuxer. The encoder and muxer are stopped and released in a finally block, and mMuxer is
 * shared across these methods as a field.
 */
package com.welraria.g2u.support.movie;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.util.Log;

import com.welraria.g2u.Constants;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.utils.YUV420SPUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 功能：将图片序列进行编码，可以说是解码逆过程
 * 工作过程：将一帧帧的YUV数据送入编码器，编码成h264,写入 mSaveFileName 文件中
 */
public class EncodeImagesIntoVideo {

    // Encoder parameters we're using.
    private int mWidth = -1;//视频width
    private int mHeight = -1;//视频height
    private int mFrameRate = 10;//视频帧率
    private int mIframeInterval = 1;//关键帧间距时间 单位s
    /**
     * Number of frames requested from the listener; input end-of-stream is sent once the frame
     * index reaches this value, and it also feeds KEY_DURATION.
     */
    private int mNumFrames = -1;//需要承载的总帧数
    private int mBitRate = Constants.BitRate;
    /**
     * If both listener fields are set, the bitmap listener is used, because the encoding loop
     * checks it first.
     */
    private OnGIFFrameListener onGIFFrameListener;
    private OnGIFFrameDataListener onGIFFrameDataListener;

    private String mSaveFileName;

    // Debugging vars
    private static final String TAG = "EncodeImagesIntoVideo";
    private static final boolean VERBOSE = true;           // lots of logging
    /**
     * Gates the muxer: when false, encoded data is only counted and no file is written.
     */
    private static final boolean DEBUG_SAVE_FILE = true;   // save copy of encoded movie
    private static final String MIME_TYPE = "video/avc";    // H.264 Advanced Video Coding
    /**
     * Created in doEncodeDecodeVideoFromBuffer, started when the encoder reports its output
     * format, and stopped, released and nulled in the finally of encodeDecodeVideoFromBuffer.
     */
    private MediaMuxer mMuxer;

    /**
     * 重要 要保证编码的过程中，不要程序退出
     *
     * @param listener           获取每一帧图片的回调
     * @param saveFileName       编码成功后的输出文件路径
     * @param videoWidth         视频宽度
     * @param videoHeight        视频高度
     * @param videoBitRate       比特率
     * @param videoFrameRate     帧率
     * @param videoFrames        一共多少帧
     * @param videoIframeInterval 多少s一次关键帧
     * @throws Exception
     */
    public void endcodeImagesIntoVideo(OnGIFFrameListener listener, String saveFileName, int videoWidth, int videoHeight, int videoBitRate, int videoFrameRate, int videoFrames, int videoIframeInterval) throws Exception {
        // The listener is stored before encoding so generateFrame can call it from inside the
        // loop; the whole encode runs on the calling thread.
        this.onGIFFrameListener = listener;
        setParameters(saveFileName, videoWidth, videoHeight, videoBitRate, videoFrameRate, videoFrames, videoIframeInterval);
        encodeDecodeVideoFromBuffer();
    }

    public void endcodeImagesIntoVideo(OnGIFFrameDataListener listener, String saveFileName, int videoWidth, int videoHeight, int videoBitRate, int videoFrameRate, int videoFrames, int videoIframeInterval) throws Exception {
        this.onGIFFrameDataListener = listener;
        setParameters(saveFileName, videoWidth, videoHeight, videoBitRate, videoFrameRate, videoFrames, videoIframeInterval);
        encodeDecodeVideoFromBuffer();
    }

    private void setParameters(String saveFileName, int videoWidth, int videoHeight, int videoBitRate, int videoFrameRate, int videoFrames, int videoIframeInterval) {
        // A size that is not a multiple of 16 is only logged and still passed to the encoder
        // unchanged.
        if ((videoWidth % 16) != 0 || (videoHeight % 16) != 0) {
            Log.w(TAG, "WARNING: width or height not multiple of 16");
        }
        mSaveFileName = saveFileName;
        mWidth = videoWidth;//视频width
        mHeight = videoHeight;//视频height
        mBitRate = videoBitRate;
        mFrameRate = videoFrameRate;//视频帧率
        mNumFrames = videoFrames;//需要承载的总帧数
        mIframeInterval = videoIframeInterval;//关键帧间距时间 单位s
    }

    /**
     * 创建编码器 编码
     */
    private void encodeDecodeVideoFromBuffer() throws Exception {
        MediaCodec encoder = null;
        try {
            //########## 创建 编码器 - 编码成h264,需要一个"准备写入的文件路径" ##########
            //选择编码器
            MediaCodecInfo mediaCodecInfo = selectCodec(MIME_TYPE);
            // With no AVC encoder the method returns normally and no output file is created.
            if (mediaCodecInfo == null) {
                Log.e(TAG, "Unable to find an appropriate codec for " + MIME_TYPE);
                return;
            }
            Log.d(TAG, "found codec: " + mediaCodecInfo.getName());
            //选择颜色格式
            int colorFormat = selectColorFormat(mediaCodecInfo, MIME_TYPE);
            Log.d(TAG, "found colorFormat: " + colorFormat);
            //通过MIME_TYPE AVC 来获得视频格式
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);

            //设置  颜色格式  比特率  帧率  关键帧间隔
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mIframeInterval);
            format.setInteger(MediaFormat.KEY_WIDTH, mWidth);
            format.setInteger(MediaFormat.KEY_HEIGHT, mHeight);

            // Duration in microseconds, computed in int arithmetic before the division; 30 frames
            // at 10 fps gives 30 * 1,000,000 / 10 = 3,000,000.
            format.setInteger(MediaFormat.KEY_DURATION, mNumFrames * 1_000 * 1_000/ mFrameRate);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                format.setInteger(MediaFormat.KEY_ROTATION, 0);
            }
            if (VERBOSE)
                Log.d(TAG, "format: " + format);

            //创建编码器
            encoder = MediaCodec.createByCodecName(mediaCodecInfo.getName());
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            //开始编码
            doEncodeDecodeVideoFromBuffer(encoder, colorFormat);
        } catch (Exception e) {
            // Any failure, including one from inside the loop, is rethrown wrapped in a
            // RuntimeException after the finally block has run.
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (VERBOSE) Log.d(TAG, "releasing codecs");
            // Exceptions while stopping or releasing are swallowed, so cleanup never replaces the
            // exception already being thrown.
            try {
                if (encoder != null) {
                    encoder.stop();
                    encoder.release();
                }
                if (mMuxer != null) {
                    mMuxer.stop();
                    mMuxer.release();
                    mMuxer = null;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 选适合mimeType的编码器(视频)
     *
     * @return 编解码信息
     */
    private static MediaCodecInfo selectCodec(String mimeType) {
        // Returns the first encoder in MediaCodecList order that lists the MIME type, compared
        // ignoring case, or null when none does.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * 获取 支持 "video/avc" 对应的 颜色编码格式
     */
    private static int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        // The preferred layouts are tried in order against the codec's list, so the first
        // supported preferred layout wins whatever the codec's own order. Example: a non-"mt"
        // device whose encoder lists planar then semi-planar gets semi-planar.
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        int[] colorFormats;
        if (Build.HARDWARE.toLowerCase().contains("mt")) { // 联发科
            colorFormats = new int[]{
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar,
            };
        } else {
            colorFormats = new int[]{
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar,
            };
        }
        for (int format : colorFormats) {
            for (int i = 0; i < capabilities.colorFormats.length; i++) {
                int colorFormat = capabilities.colorFormats[i];
                if (isRecognizedFormat(colorFormat, format)) {
                    Log.i(TAG, String.format("final choose color format %d", colorFormat));
                    return colorFormat;
                }
            }
        }
        // fail only logs, so an encoder offering none of the three layouts yields 0, which is then
        // set as the color format for configure.
        fail("couldn't find a good color format for " + codecInfo.getName() + " / " + mimeType);
        return 0;
    }

    /**
     * Takes the last matching AVC encoder, because break only leaves the inner loop. It returns
     * the numerically largest supported format from YUV411Planar to YUV422SemiPlanar, or 0 if none
     * falls in that range.
     */
    private static int chooseColorFormat() {
        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo mediaCodecInfo = null;
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase(MIME_TYPE)) {
                        mediaCodecInfo = codecInfo;
                        break;
                    }
                }
            }
        }
        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo == null ? null : mediaCodecInfo.getCapabilitiesForType(MIME_TYPE);
        int colorFormat = 0;
        if (capabilities != null) {
            for (int i = 0; i < capabilities.colorFormats.length; i++) {
                int format = capabilities.colorFormats[i];
                Log.i(TAG, String.format("encoder %s supports color fomart %d", mediaCodecInfo.getName(), format));

                // choose YUV for h.264, prefer the bigger one.
                if (format >= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411Planar
                        && format <= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422SemiPlanar) {
                    if (format > colorFormat)
                        colorFormat = format;
                }
            }
        }
        if (mediaCodecInfo != null) {
            Log.i(TAG, String.format("encoder %s choose color format %d", mediaCodecInfo.getName(), colorFormat));
        }
        return colorFormat;
    }

    /**
     * 编码
     * 将每一帧的YUV数据编码成h264
     */
    private void doEncodeDecodeVideoFromBuffer(MediaCodec encoder, int encoderColorFormat) {

        ByteBuffer[] encoderInputBuffers = encoder.getInputBuffers();
        ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        // Stays 0 when no muxer is created; with a muxer it becomes -1 until addTrack supplies the
        // real index.
        int videoTrackIndex = 0;
        if (DEBUG_SAVE_FILE) {
            // Save the output to a file.
            if (TextUtil.isValidate(mSaveFileName)) {
                try {
                    mMuxer = new MediaMuxer(mSaveFileName, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    videoTrackIndex = -1;
                    Log.d(TAG, "encoded output will be saved as " + mSaveFileName);
                } catch (IOException ioe) {
                    Log.w(TAG, "Unable to create debug output file " + mSaveFileName);
                    throw new RuntimeException(ioe);
                }
            }

        }

        long encodedSize = 0;

        // Loop until the output side is done.
        boolean inputDone = false;
        boolean encoderDone = false;
        // Index of the next frame to request, also used for the presentation time. Frames 0 to
        // mNumFrames-1 carry data and index mNumFrames sends end-of-stream, so mNumFrames+1 input
        // buffers are queued in all; with 0 frames the first buffer already ends the stream.
        int generateIndex = 0;
        while (!encoderDone) {
            if (VERBOSE) Log.d(TAG, "loop");

            // Each turn feeds at most one input buffer and drains at most one output buffer, each
            // dequeue waiting up to TIMEOUT_USEC.
            if (!inputDone) {
                //输入数据到编码器 输入端 (数据为帧图片生成的 yuv 数据)
                int inputBufIndex = encoder.dequeueInputBuffer(TIMEOUT_USEC);
                if (VERBOSE) Log.d(TAG, "inputBufIndex=" + inputBufIndex);
                if (inputBufIndex >= 0) {
                    long ptsUsec = computePresentationTime(generateIndex);
                    if (generateIndex == mNumFrames) {
                        // Send an empty frame with the end-of-stream flag set.  If we set EOS
                        // on a frame with data, that frame data will be ignored, and the
                        // output will be short one frame.
                        encoder.queueInputBuffer(inputBufIndex, 0, 0, ptsUsec, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                        if (VERBOSE) Log.d(TAG, "sent input EOS (with zero-length frame)");
                    } else {
                        byte[] frameData;
                        // The bitmap path converts through YUV420SPUtil, while the data path
                        // expects the listener to return bytes already laid out for
                        // encoderColorFormat.
                        if (onGIFFrameListener != null) {
                            frameData = generateFrame(generateIndex, encoderColorFormat);//生成帧图片对应的 yuv数据 或者 rgba数据
                        } else {
                            frameData = generateFrameData(generateIndex, encoderColorFormat);
                        }

                        ByteBuffer inputBuf = encoderInputBuffers[inputBufIndex];
                        inputBuf.clear();
                        // put throws BufferOverflowException when frameData exceeds the buffer's
                        // remaining capacity, which ends the encode through the RuntimeException
                        // in the caller.
                        inputBuf.put(frameData);

                        encoder.queueInputBuffer(inputBufIndex, 0, frameData.length, ptsUsec, 0);
                        if (VERBOSE)
                            Log.d(TAG, "submitted frame " + generateIndex + " to enc");
                    }
                    generateIndex++;
                } else {
                    // either all in use, or we timed out during initial setup
                    if (VERBOSE) Log.d(TAG, "input buffer not available");
                }
            }
            if (!encoderDone) {
                //处理编码器 输出端 即编码后的h264数据
                // 等具备数据时,通过 MediaMuxer 混合器 输出编码后的数据!
                int encoderStatus = encoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
                if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // no output available yet
                    if (VERBOSE) Log.d(TAG, "no output from encoder available");
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // not expected for an encoder
                    encoderOutputBuffers = encoder.getOutputBuffers();
                    if (VERBOSE) Log.d(TAG, "encoder output buffers changed");
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // should happen before receiving buffers, and should only happen once
                    MediaFormat newFormat = encoder.getOutputFormat();
                    if (VERBOSE) Log.d(TAG, "encoder output format changed: " + newFormat);
                    // The muxer can add a track and start only once the encoder's real output
                    // format is known; samples are written only after this.
                    if (mMuxer != null) {
                        videoTrackIndex = mMuxer.addTrack(newFormat);
                        mMuxer.start();
                    }
                } else if (encoderStatus < 0) {
                    // fail only logs, so an unexpected negative status is skipped and the loop
                    // polls again.
                    fail("unexpected result from encoder.dequeueOutputBuffer: " + encoderStatus);
                } else { // encoderStatus >= 0
                    ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                    if (encodedData == null) {
                        fail("encoderOutputBuffer " + encoderStatus + " was null");
                    }
                    // Position and limit restrict the muxer write to this packet's valid bytes.
                    encodedData.position(info.offset);
                    encodedData.limit(info.offset + info.size);

                    // Counts every output byte, codec-config packets included, for the closing log
                    // line.
                    encodedSize += info.size;
                    //编码后的数据可以写入文件  该文件可播放
                    if (mMuxer != null) {
                        mMuxer.writeSampleData(videoTrackIndex, encodedData, info);
                    }

                    // End-of-stream is tested only on packets without the codec-config flag; the
                    // EOS packet sets encoderDone, which ends the loop after its buffer is
                    // released.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // Codec config info.  Only expected on first packet.  One way to
                        // handle this is to manually stuff the data into the MediaFormat
                        // and pass that to configure().  We do that here to exercise the API.
                        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
                        format.setByteBuffer("csd-0", encodedData);
                        if (VERBOSE)
                            Log.d(TAG, "decoder configured (" + info.size + " bytes)");
                    } else {
                        //编码器的输出完毕了
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            if (VERBOSE) Log.d(TAG, "output EOS");
                            encoderDone = true;
                        }
                        if (VERBOSE) Log.d(TAG, "passed " + info.size + " bytes to decoder" + (encoderDone ? " (EOS)" : ""));
                    }
                    // 编码器输出端取出的数据处理完成后记得释放缓存区
                    encoder.releaseOutputBuffer(encoderStatus, false);
                }
            }
        }

        Log.d(TAG, "decoded 0 frames at "
                + mWidth + "x" + mHeight + ": raw=0, enc=" + encodedSize);

        if (mNumFrames != 0) {
            // Sanity check on the number of frames we received and decoded.
            fail("expected " + mNumFrames + " frames, only decoded 0");
        }
    }

    /**
     * 生成图片
     *
     * @param frameIndex 帧号 = 时间点
     * @return 图片
     */
    private byte[] generateFrame(int frameIndex, int inputColorFormat) {
        Log.d(TAG, "frameIndex:" + frameIndex + ", colorFormat:" + inputColorFormat);
        // The bitmap is converted to YUV at mWidth by mHeight in the encoder's chosen layout, and
        // the returned array is queued unchanged.
        Bitmap bitmap = onGIFFrameListener.onGIFFrame(frameIndex);
        return YUV420SPUtil.getYUV420SPUtil(mWidth, mHeight, bitmap, inputColorFormat);
    }

    /**
     * 生成YUV数据
     *
     * @param frameIndex 帧号 = 时间点
     * @return 图片
     */
    private byte[] generateFrameData(int frameIndex, int inputColorFormat) {
        Log.d(TAG, "frameIndex:" + frameIndex + ", colorFormat:" + inputColorFormat);
        // The listener receives the encoder's color format so it can return bytes in that layout.
        return onGIFFrameDataListener.onGIFFrameData(frameIndex, inputColorFormat);
    }

    /**
     * 格式化 时间节点
     *
     * @param frameIndex  指定帧数
     */
    private long computePresentationTime(int frameIndex) {
        // Presentation time in microseconds: an offset of 132 plus frameIndex / mFrameRate
        // seconds, in int arithmetic; frame 3 at 10 fps gives 132 + 300,000 = 300,132.
        return 132 + frameIndex * 1_000_000 / mFrameRate;
    }

    /**
     * Called once for each index from 0 to mNumFrames-1 in increasing order, on the thread running
     * the encode.
     */
    public interface OnGIFFrameListener {
        Bitmap onGIFFrame(int index);
    }

    /**
     * Called in the same order as the bitmap callback; the returned bytes must fit one encoder
     * input buffer.
     */
    public interface OnGIFFrameDataListener {
        byte[] onGIFFrameData(int index, int colorFormat);
    }

    /**
     * 记录失败信息
     *
     * @param message 错误内容
     */
    private static void fail(String message) {
        // Only logs at error level and never throws, so every caller carries on after it.
        Log.e(TAG, "fail =====>>>>> " + message);
    }

    /**
     * Exact equality: a codec format counts only when it matches the preferred constant.
     */
    private static boolean isRecognizedFormat(int colorFormat, int format) {
        return colorFormat == format;
    }

    /**
     * 10,000 microseconds, so each dequeue in the encoding loop waits at most 10 ms.
     */
    private static final long TIMEOUT_USEC = 10000L;
}

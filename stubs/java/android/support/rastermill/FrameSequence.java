// Stands in for rastermill's FrameSequence: reads an (animated) WebP's frames from its RIFF chunks and decodes each with BitmapFactory.
package android.support.rastermill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FrameSequence {

    private static class Frame {
        int x;
        int y;
        int durationMs;
        boolean blend = true;
        boolean disposeToBackground;
        /** A standalone WebP file holding just this frame. */
        byte[] webp;
        int width;
        int height;
    }

    private final int mWidth;
    private final int mHeight;
    private final List<Frame> mFrames;

    private FrameSequence(int width, int height, List<Frame> frames) {
        mWidth = width;
        mHeight = height;
        mFrames = frames;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getFrameCount() {
        return mFrames.size();
    }

    public static FrameSequence decodeStream(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return decodeByteArray(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read the WebP stream", e);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static FrameSequence decodeByteArray(byte[] data) {
        // Accepts WebP only, whereas the library's decoder also reads GIF data.
        if (data.length < 20 || !fourcc(data, 0).equals("RIFF") || !fourcc(data, 8).equals("WEBP")) {
            throw new IllegalArgumentException("not a WebP file");
        }
        List<Frame> frames = new ArrayList<>();
        int width = 0;
        int height = 0;
        String first = fourcc(data, 12);
        if (!first.equals("VP8X")) {
            Frame still = new Frame();
            still.webp = data;
            int[] size = imageSize(data, 12, data.length);
            still.width = width = size[0];
            still.height = height = size[1];
            frames.add(still);
            return new FrameSequence(width, height, frames);
        }
        width = 1 + u24(data, 12 + 8 + 4);
        height = 1 + u24(data, 12 + 8 + 7);
        boolean animated = false;
        for (int pos = 12; pos + 8 <= data.length; ) {
            String id = fourcc(data, pos);
            int size = u32(data, pos + 4);
            int payload = pos + 8;
            if (id.equals("ANMF")) {
                animated = true;
                Frame frame = new Frame();
                frame.x = 2 * u24(data, payload);
                frame.y = 2 * u24(data, payload + 3);
                frame.width = 1 + u24(data, payload + 6);
                frame.height = 1 + u24(data, payload + 9);
                frame.durationMs = u24(data, payload + 12);
                int flags = data[payload + 15] & 0xff;
                frame.blend = (flags & 0x02) == 0;
                frame.disposeToBackground = (flags & 0x01) != 0;
                frame.webp = standalone(data, payload + 16, payload + size, frame.width, frame.height);
                frames.add(frame);
            }
            pos = payload + size + (size & 1);
        }
        if (!animated) {
            Frame still = new Frame();
            still.webp = data;
            still.width = width;
            still.height = height;
            frames.add(still);
        }
        return new FrameSequence(width, height, frames);
    }

    /** Wraps one frame's ALPH / VP8 / VP8L chunks in a RIFF file of their own. */
    private static byte[] standalone(byte[] data, int from, int to, int width, int height) {
        boolean alpha = false;
        for (int pos = from; pos + 8 <= to; ) {
            int size = u32(data, pos + 4);
            if (fourcc(data, pos).equals("ALPH") || fourcc(data, pos).equals("VP8L")) {
                alpha = true;
            }
            pos += 8 + size + (size & 1);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int riffSize = 4 + 18 + (to - from);
        writeAscii(out, "RIFF");
        write32(out, riffSize);
        writeAscii(out, "WEBP");
        writeAscii(out, "VP8X");
        write32(out, 10);
        out.write(alpha ? 0x10 : 0);
        out.write(0);
        out.write(0);
        out.write(0);
        write24(out, width - 1);
        write24(out, height - 1);
        out.write(data, from, to - from);
        return out.toByteArray();
    }

    /** Width and height of a simple (VP8 or VP8L) WebP, from its first image chunk. */
    private static int[] imageSize(byte[] data, int chunk, int end) {
        String id = fourcc(data, chunk);
        int p = chunk + 8;
        if (id.equals("VP8L") && p + 5 <= end) {
            int bits = u32(data, p + 1);
            return new int[]{1 + (bits & 0x3fff), 1 + ((bits >> 14) & 0x3fff)};
        }
        if (id.equals("VP8 ") && p + 10 <= end) {
            int w = ((data[p + 6] & 0xff) | (data[p + 7] & 0xff) << 8) & 0x3fff;
            int h = ((data[p + 8] & 0xff) | (data[p + 9] & 0xff) << 8) & 0x3fff;
            return new int[]{w, h};
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    private static String fourcc(byte[] d, int p) {
        return p + 4 <= d.length ? new String(d, p, 4, java.nio.charset.StandardCharsets.US_ASCII) : "";
    }

    private static int u24(byte[] d, int p) {
        return (d[p] & 0xff) | (d[p + 1] & 0xff) << 8 | (d[p + 2] & 0xff) << 16;
    }

    private static int u32(byte[] d, int p) {
        return u24(d, p) | (d[p + 3] & 0xff) << 24;
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (int i = 0; i < s.length(); i++) {
            out.write(s.charAt(i));
        }
    }

    private static void write24(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
    }

    private static void write32(ByteArrayOutputStream out, int v) {
        write24(out, v);
        out.write((v >> 24) & 0xff);
    }

    public State createState() {
        return new State(this);
    }

    /** Composites frames in order onto a canvas of the sequence's size. */
    public static class State {

        private final FrameSequence mSequence;
        private Bitmap mCanvasBitmap;
        private int mLastFrame = -1;
        private final Paint mOver = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint mSrc = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint mClear = new Paint();

        State(FrameSequence sequence) {
            mSequence = sequence;
            mSrc.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /** Draws frame frameNr into output and returns how long (ms) it stays. */
        public long getFrame(int frameNr, Bitmap output, int previousFrameNr) {
            List<Frame> frames = mSequence.mFrames;
            if (frameNr < 0 || frameNr >= frames.size()) {
                throw new IllegalArgumentException("no frame " + frameNr);
            }
            if (mCanvasBitmap == null) {
                mCanvasBitmap = Bitmap.createBitmap(Math.max(1, mSequence.mWidth), Math.max(1, mSequence.mHeight),
                        Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(mCanvasBitmap);
            // previousFrameNr is ignored here, and the stub tracks the last drawn frame itself in
            // mLastFrame. The library passes previousFrameNr to its native decoder.
            if (frameNr <= mLastFrame) {
                mLastFrame = -1;
            }
            if (mLastFrame < 0) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
            for (int i = mLastFrame + 1; i <= frameNr; i++) {
                if (i > 0) {
                    Frame previous = frames.get(i - 1);
                    if (previous.disposeToBackground) {
                        canvas.drawRect(previous.x, previous.y, previous.x + previous.width,
                                previous.y + previous.height, mClear);
                    }
                }
                Frame frame = frames.get(i);
                Bitmap image = BitmapFactory.decodeByteArray(frame.webp, 0, frame.webp.length);
                if (image != null) {
                    canvas.drawBitmap(image, frame.x, frame.y, frame.blend ? mOver : mSrc);
                    image.recycle();
                }
            }
            mLastFrame = frameNr;
            // Draws onto output whatever its config. The library rejects an output bitmap that is
            // null or not ARGB_8888 with IllegalArgumentException.
            new Canvas(output).drawBitmap(mCanvasBitmap, 0, 0, mSrc);
            return frames.get(frameNr).durationMs;
        }

        public void destroy() {
            if (mCanvasBitmap != null) {
                mCanvasBitmap.recycle();
                mCanvasBitmap = null;
            }
            mLastFrame = -1;
        }
    }
}

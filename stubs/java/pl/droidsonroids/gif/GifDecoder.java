// Stands in for android-gif-drawable's GifDecoder (whose native code can't load on the host): parses a GIF and composites its frames in Java.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GifDecoder {

    private static class Frame {
        int x;
        int y;
        int width;
        int height;
        boolean interlace;
        int[] colors;
        int transparent = -1;
        int dispose;
        int delay;
        /** Offset of the LZW minimum code size byte. */
        int dataStart;
    }

    private final byte[] mData;
    private final int mWidth;
    private final int mHeight;
    private final List<Frame> mFrames = new ArrayList<>();
    private int[] mCanvas;
    private int[] mSaved;
    private int mCurrent = -1;
    private boolean mRecycled;

    public GifDecoder(InputSource inputSource) throws IOException {
        this(inputSource.read());
    }

    GifDecoder(byte[] data) throws IOException {
        mData = data;
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("not a GIF");
        }
        mWidth = u16(6);
        mHeight = u16(8);
        try {
            parse();
        } catch (RuntimeException e) {
            throw new IOException("broken GIF", e);
        }
        if (mFrames.isEmpty() || mWidth <= 0 || mHeight <= 0) {
            throw new IOException("GIF without frames");
        }
        mCanvas = new int[mWidth * mHeight];
    }

    private int u16(int p) {
        return (mData[p] & 0xff) | (mData[p + 1] & 0xff) << 8;
    }

    private int[] colorTable(int p, int size) {
        int[] table = new int[256];
        for (int i = 0; i < size; i++) {
            int o = p + i * 3;
            table[i] = 0xff000000 | (mData[o] & 0xff) << 16 | (mData[o + 1] & 0xff) << 8 | (mData[o + 2] & 0xff);
        }
        return table;
    }

    private int skipBlocks(int p) {
        while (p < mData.length && mData[p] != 0) {
            p += (mData[p] & 0xff) + 1;
        }
        return p + 1;
    }

    private void parse() {
        int flags = mData[10] & 0xff;
        int p = 13;
        int[] global = null;
        if ((flags & 0x80) != 0) {
            int size = 2 << (flags & 7);
            global = colorTable(p, size);
            p += size * 3;
        }
        int delay = 0;
        int dispose = 0;
        int transparent = -1;
        while (p < mData.length) {
            int block = mData[p++] & 0xff;
            if (block == 0x21) {
                int label = mData[p++] & 0xff;
                if (label == 0xF9) {
                    int packed = mData[p + 1] & 0xff;
                    dispose = (packed >> 2) & 7;
                    delay = u16(p + 2) * 10;
                    transparent = (packed & 1) != 0 ? mData[p + 4] & 0xff : -1;
                }
                p = skipBlocks(p);
            } else if (block == 0x2C) {
                Frame frame = new Frame();
                frame.x = u16(p);
                frame.y = u16(p + 2);
                frame.width = u16(p + 4);
                frame.height = u16(p + 6);
                int packed = mData[p + 8] & 0xff;
                p += 9;
                frame.interlace = (packed & 0x40) != 0;
                if ((packed & 0x80) != 0) {
                    int size = 2 << (packed & 7);
                    frame.colors = colorTable(p, size);
                    p += size * 3;
                } else {
                    frame.colors = global != null ? global : new int[256];
                }
                frame.transparent = transparent;
                frame.dispose = dispose;
                frame.delay = delay < 20 ? 100 : delay;
                frame.dataStart = p;
                p = skipBlocks(p + 1);
                mFrames.add(frame);
                delay = 0;
                dispose = 0;
                transparent = -1;
            } else {
                break;
            }
        }
    }

    /** LZW-decodes a frame's colour indexes, row by row as stored. */
    private byte[] indexes(Frame f) {
        int npix = f.width * f.height;
        byte[] out = new byte[npix];
        int p = f.dataStart;
        int minCodeSize = mData[p++] & 0xff;
        if (minCodeSize < 1 || minCodeSize > 11) {
            return out;
        }
        int clear = 1 << minCodeSize;
        int eoi = clear + 1;
        int codeSize = minCodeSize + 1;
        int available = clear + 2;
        int oldCode = -1;
        int first = 0;
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
        }
        int bits = 0;
        int datum = 0;
        int blockLeft = 0;
        int pi = 0;
        while (pi < npix) {
            while (bits < codeSize) {
                if (blockLeft == 0) {
                    if (p >= mData.length || mData[p] == 0) {
                        return out;
                    }
                    blockLeft = mData[p++] & 0xff;
                }
                if (p >= mData.length) {
                    return out;
                }
                datum |= (mData[p++] & 0xff) << bits;
                bits += 8;
                blockLeft--;
            }
            int code = datum & ((1 << codeSize) - 1);
            datum >>= codeSize;
            bits -= codeSize;
            if (code == clear) {
                codeSize = minCodeSize + 1;
                available = clear + 2;
                oldCode = -1;
                continue;
            }
            if (code == eoi || code > available) {
                break;
            }
            if (oldCode == -1) {
                out[pi++] = suffix[code];
                oldCode = code;
                first = code;
                continue;
            }
            int inCode = code;
            int top = 0;
            if (code == available) {
                stack[top++] = (byte) first;
                code = oldCode;
            }
            while (code >= clear && top < 4096) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[top++] = (byte) first;
            if (available < 4096) {
                prefix[available] = (short) oldCode;
                suffix[available] = (byte) first;
                available++;
                if ((available & ((1 << codeSize) - 1)) == 0 && available < 4096) {
                    codeSize++;
                }
            }
            oldCode = inCode;
            while (top > 0 && pi < npix) {
                out[pi++] = stack[--top];
            }
        }
        return out;
    }

    private void draw(Frame f) {
        byte[] idx = indexes(f);
        int pass = 0;
        int step = f.interlace ? 8 : 1;
        int row = 0;
        for (int i = 0; i < f.height; i++) {
            int y;
            if (f.interlace) {
                while (row >= f.height && pass < 3) {
                    pass++;
                    row = pass == 1 ? 4 : pass == 2 ? 2 : 1;
                    step = pass == 1 ? 8 : pass == 2 ? 4 : 2;
                }
                y = row;
                row += step;
            } else {
                y = i;
            }
            int cy = f.y + y;
            if (cy >= mHeight) {
                continue;
            }
            for (int x = 0; x < f.width; x++) {
                int cx = f.x + x;
                int c = idx[i * f.width + x] & 0xff;
                if (cx < mWidth && c != f.transparent) {
                    mCanvas[cy * mWidth + cx] = f.colors[c];
                }
            }
        }
    }

    private void dispose(Frame f) {
        if (f.dispose == 2) {
            for (int y = f.y; y < Math.min(mHeight, f.y + f.height); y++) {
                int from = y * mWidth + f.x;
                Arrays.fill(mCanvas, from, from + Math.max(0, Math.min(f.width, mWidth - f.x)), 0);
            }
        } else if (f.dispose == 3 && mSaved != null) {
            System.arraycopy(mSaved, 0, mCanvas, 0, mCanvas.length);
        }
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getNumberOfFrames() {
        return mFrames.size();
    }

    public int getFrameDuration(int index) {
        return mFrames.get(index).delay;
    }

    /** Length of one loop in milliseconds. */
    public int getDuration() {
        int total = 0;
        for (Frame frame : mFrames) {
            total += frame.delay;
        }
        return total;
    }

    long getSourceLength() {
        return mData.length;
    }

    /** Draws frame frameIndex, composited over the ones before it, into buffer. */
    public void seekToFrame(int frameIndex, Bitmap buffer) {
        if (mRecycled) {
            throw new IllegalStateException("the GifDecoder is recycled");
        }
        // An out-of-range index is clamped to the first or last frame here, whereas the library
        // throws IndexOutOfBoundsException.
        int target = Math.max(0, Math.min(frameIndex, mFrames.size() - 1));
        if (target < mCurrent || mCurrent < 0) {
            Arrays.fill(mCanvas, 0);
            mSaved = null;
            mCurrent = -1;
        }
        while (mCurrent < target) {
            if (mCurrent >= 0) {
                dispose(mFrames.get(mCurrent));
            }
            Frame next = mFrames.get(++mCurrent);
            if (next.dispose == 3) {
                mSaved = mCanvas.clone();
            }
            draw(next);
        }
        // The buffer is not checked, and only the overlapping area is copied, whereas the library
        // throws IllegalArgumentException for a bitmap that is recycled, smaller than the GIF or
        // not ARGB_8888.
        int w = Math.min(mWidth, buffer.getWidth());
        int h = Math.min(mHeight, buffer.getHeight());
        buffer.setPixels(mCanvas, 0, mWidth, 0, 0, w, h);
    }

    public void recycle() {
        mRecycled = true;
        mCanvas = null;
        mSaved = null;
    }

    public boolean isRecycled() {
        return mRecycled;
    }
}

// Stands in for Walle's WalleChannelReader: reads the channel from the installed APK's signing block, null when it has none.
package com.meituan.android.walle;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class WalleChannelReader {
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) return null;
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readChannelBlock(file);
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The id-value pair CHANNEL_BLOCK_ID of the APK signing block, as text; null when absent. */
    private static String readChannelBlock(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < 22) return null;
        // End of central directory: search back over a possible comment (at most 64 KB).
        int tail = (int) Math.min(length, 22 + 0xffff);
        ByteBuffer end = read(file, length - tail, tail);
        int eocd = -1;
        for (int i = tail - 22; i >= 0; i--) {
            if (end.getInt(i) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) return null;
        long centralDir = end.getInt(eocd + 16) & 0xffffffffL;
        if (centralDir < 32) return null;
        ByteBuffer footer = read(file, centralDir - 24, 24);
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) return null;
        long blockSize = footer.getLong(0);
        long blockStart = centralDir - blockSize - 8;
        if (blockStart < 0 || blockSize > Integer.MAX_VALUE) return null;
        ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            int valueLength = (int) (pairLength - 4);
            if (valueLength < 0 || valueLength > pairs.remaining()) return null;
            byte[] value = new byte[valueLength];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) return new String(value, Charset.forName("UTF-8"));
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

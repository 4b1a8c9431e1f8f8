// Stands in for Luban: compresses images to JPEG files with BitmapFactory and Bitmap.compress.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    /** Images up to this size (bytes) are copied unchanged. */
    private static final long IGNORE_SIZE = 100 * 1024;
    /** The longer side of the output stays at or below this many pixels. */
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private String targetDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            // Clears any file loaded before, so only the last loaded image is compressed; the
            // library's load adds each file to its list instead.
            files.clear();
            files.add(file);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** The loaded image compressed into the file named name in the target folder. */
        public File get(String name) throws IOException {
            if (files.isEmpty()) throw new IOException("no image loaded");
            return compress(files.get(0), new File(dir(), name));
        }

        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (File file : files) {
                results.add(compress(file, new File(dir(), System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg")));
            }
            return results;
        }

        private File dir() throws IOException {
            // With no target folder the output goes to a folder named luban under the cache
            // folder; the library's default folder is named luban_disk_cache.
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban");
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            return dir;
        }
    }

    static File compress(File source, File target) throws IOException {
        if (!source.isFile()) throw new IOException("no such image " + source);
        if (source.length() <= IGNORE_SIZE) {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            return target;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("not an image " + source);
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}

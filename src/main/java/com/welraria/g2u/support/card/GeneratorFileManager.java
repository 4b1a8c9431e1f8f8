/*
 * Keeps one manager per key in a static pool, and pairs each with a TempFileManager for that key
 * and a CardFileNameGenerator whose file key is fixed when the manager is first built. Every
 * generate method returns a File in the export directory named from that one file key, so the
 * decode, mix, mute, video and image outputs of a key share a stem and differ by suffix and
 * extension. The methods only build paths and create nothing on disk, so callers write to the
 * returned files themselves.
 */
package com.welraria.g2u.support.card;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.TempFileManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GeneratorFileManager {

    private static Map<String, GeneratorFileManager> mPool = new HashMap<>();

    private CardFileNameGenerator mGenerator;

    private TempFileManager mTempManager;

    private String mKey;

    private GeneratorFileManager(String key) {
        mKey = key;
        mTempManager = TempFileManager.getTempFileManager(mKey);
        mGenerator = new CardFileNameGenerator();
    }

    /**
     * Creates the manager lazily, so later calls with the same key return the same instance and
     * the same file key for as long as the pool holds it.
     */
    public static GeneratorFileManager get(String key) {
        GeneratorFileManager manager = mPool.get(key);
        if (manager == null) {
            mPool.put(key, new GeneratorFileManager(key));
        }

        return mPool.get(key);
    }

    public File generateDecodeAudioFile(int index) {
        // Index 2, for example, gives <key>_decode_2.mp3, which keeps per-input decode files from
        // overwriting one another.
        String name = String.format("%s_decode_%s.%s", mGenerator.getFileKey(), index, "mp3");
        return new File(getGenerateDir(), name);
    }

    public File generateMixDecodeFile() {
        String name = String.format("%s_mix_decode.%s", mGenerator.getFileKey(), "mp3");
        return new File(getGenerateDir(), name);
    }

    public File generateMixFile() {
        String name = String.format("%s.%s", mGenerator.getFileKey(), "mp3");
        return new File(getGenerateDir(), name);
    }

    public File generateMuteVideoFile() {
        // Takes its extension from the generator, so this yields <key>_mute.mp4.
        String name = String.format("%s_mute.%s", mGenerator.getFileKey(), mGenerator.getExtension());
        return new File(getGenerateDir(), name);
    }

    public File generateVideoFile() {
        return new File(getGenerateDir(), mGenerator.generateFileName());
    }

    public File generateImageFile() {
        return new File(getGenerateDir(), mGenerator.formatFileName("jpg"));
    }

    public TempFileManager getTempManager() {
        return mTempManager;
    }

    public File getGenerateDir() {
         // Resolves the path from PathHelper on every call and does not create the directory.
         return new File(PathHelper.getExportPath());
    }
}

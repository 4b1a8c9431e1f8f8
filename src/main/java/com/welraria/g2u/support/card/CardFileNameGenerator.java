package com.welraria.g2u.support.card;

import com.welraria.g2u.App;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.support.card.interfaces.FileNameGenerator;
import com.welraria.g2u.utils.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

/**
 * One instance gives every file name the same stem, so an instance's names differ only in
 * extension.
 */
public class CardFileNameGenerator implements FileNameGenerator {

    /**
     * Produces the timestamp part of the key, for example a stem of the form Dear_yyyyMMdd_HHmmss.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);

    private Random mRandom;

    private String mFileKey;

    public CardFileNameGenerator() {
        mRandom = new Random();
        // The key is computed once here, so two instances created within the same second get the
        // same key.
        mFileKey = generateFileKey();
    }

    @Override
    public String generateFileName() {
        return formatFileName(getExtension());
    }

    /**
     * The extension is used as given, so formatFileName("jpg") yields the key followed by ".jpg".
     */
    public String formatFileName(String extension) {
        return String.format("%s.%s", mFileKey, extension);
    }

    public String getFileKey() {
        return mFileKey;
    }

    public String generateFileKey() {
        return String.format("%s_%s", "Dear", format.format(System.currentTimeMillis()));
    }

    /**
     * Builds the upload name from the name and extension that FileUtil extracts from rawPath, with
     * the current user id inserted before the extension.
     */
    public static String generateUploadFileKey(String rawPath) {
        try {
            String name = FileUtil.getFileNameNoEx(rawPath);
            String ext = FileUtil.getExtensionName(rawPath);
            return String.format("%s_%s.%s", name,
                    String.valueOf(UserManager.getInstance(App.getContext()).getUserId()), ext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when building the name threw, in which case the caller gets rawPath
        // unchanged.
        return rawPath;
    }

    @Override
    public String getExtension() {
        return "mp4";
    }
}

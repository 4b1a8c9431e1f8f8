/*
 * Loads the app's theme ("brand") configuration from JSON files on disk and decides whether a
 * theme is active. The singleton constructor reads the config file and passes it to parse. parse
 * promotes a newer version once its release time has arrived and then loads the ThemeModel from
 * that version's resource subdirectory. hasTheme() reports whether all of that succeeded, and
 * getResource builds file paths inside the current subdirectory.
 */
package com.welraria.g2u.manager;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.model.ResourceConfigModel;
import com.welraria.g2u.model.ThemeModel;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.TextUtil;

public class ThemeManager {

    public static final String TAG = "theme";

    private static ThemeManager sThemeManager;

    private String mCurReleaseTime;
    private ResourceConfigModel mResourceConfigModel;
    private ThemeModel mThemeModel;
    /**
     * Set only by parse. It stays false when the config file is missing or empty, because parse is
     * then never called.
     */
    private boolean hasTheme;

    private ThemeManager() {
        String path = PathHelper.getAppThemeConfigJsonPath();
        String json = FileUtil.readFile(path);

        if (TextUtil.isValidate(json)) {
            mResourceConfigModel = JsonParserUtil.parse(json, ResourceConfigModel.class, null);
            parse(mResourceConfigModel);
        }
    }

    /**
     * Can also be called from outside with a fresh config. A null config, or one without a valid
     * current release time, marks the theme absent before anything else is checked.
     */
    public void parse(ResourceConfigModel resource) {
        mResourceConfigModel = resource;

        if (mResourceConfigModel == null || !TextUtil.isValidate(mResourceConfigModel.getCurReleaseTime())) {
            hasTheme = false;
            return;
        }

        //校验是否发布
        if (mResourceConfigModel.getNewVersion() > mResourceConfigModel.getCurVersion()
                && DateUtil.isReleaseTime(mResourceConfigModel.getNewReleaseTime())) {

            //置入新的品牌信息
            mResourceConfigModel.setCurVersion(mResourceConfigModel.getNewVersion());
            // From here on the promoted version counts as the current one, and writing the config
            // back to disk means later launches keep this promotion. The write runs on a plain
            // background thread, so parse returns before the file is saved.
            mResourceConfigModel.setCurReleaseTime(mResourceConfigModel.getNewReleaseTime());
            mResourceConfigModel.setRedirect(mResourceConfigModel.getRedirect());
            mResourceConfigModel.setDuration(mResourceConfigModel.getDuration());

            //保存最新品牌配置文件信息
            new Thread(() ->
                    FileUtil.writeInfoToFile(PathHelper.getAppThemeConfigJsonPath(), JsonParserUtil.serializeToJson(mResourceConfigModel))
            ).start();
        }

        //前端解析时解析当前品牌的数据
        mCurReleaseTime = mResourceConfigModel.getCurReleaseTime();
        // The subdirectory name comes from the config after any promotion, so a newly released
        // version's resources are loaded right away.
        String path = PathHelper.getAppResourceJsonPath(mResourceConfigModel.getSubDirName());
        String json = FileUtil.readFile(path);

        if (TextUtil.isValidate(json)) {
            mThemeModel = JsonParserUtil.parse(json, ThemeModel.class, null);
            hasTheme = mThemeModel != null;
        } else {
            hasTheme = false;
        }
    }

    /**
     * The method-level lock already serializes callers, so the inner synchronized block adds no
     * extra protection.
     */
    public static synchronized ThemeManager getInstance() {
        if (sThemeManager == null) {
            synchronized (ThemeManager.class) {
                if (sThemeManager == null) {
                    sThemeManager = new ThemeManager();
                }
            }
        }
        return sThemeManager;
    }

    /**
     * Rechecks the model and the release time as well as the flag, so it is false whenever any of
     * the three is missing.
     */
    public boolean hasTheme() {
        return hasTheme && mThemeModel != null && TextUtil.isValidate(mCurReleaseTime);
    }

    /**
     * Throws if no config was loaded, so callers should check hasTheme() first. For a subdirectory
     * named "x" it returns "x/".
     */
    public String getCurResourceSubDirectory() {
        return mResourceConfigModel.getSubDirName() + "/";
    }

    public ThemeModel getThemeModel() {
        return mThemeModel;
    }

    public ResourceConfigModel getResourceConfigModel() {
        return mResourceConfigModel;
    }

    /**
     * Appends the given relative path to the current version's resource folder, as returned by
     * PathHelper for that subdirectory.
     */
    public static String getResource(String path) {
        return PathHelper.getAppResourcePath(getInstance().getCurResourceSubDirectory()) + path;
    }
}

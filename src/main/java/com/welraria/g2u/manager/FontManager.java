/*
 * Keeps the font catalogue (local and online entries read from a JSON file) and a cache from font
 * name to Typeface. The constructor loads the catalogue and fills the cache; refreshTypefaceMap
 * then adds typefaces for names not yet cached, first from bundled assets and otherwise from a
 * downloaded file whose byte size matches the catalogue. Changes to the online list go through
 * setOnlineFontModelList or modifyOnlineFontModel, and saveFontJson writes the catalogue back,
 * either on the thread pool or inline.
 */
package com.welraria.g2u.manager;

import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.welraria.g2u.App;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.model.FontJsonModel;
import com.welraria.g2u.model.FontModel;
import com.welraria.g2u.support.thread.LimitPriorityThreadPoolManager;
import com.welraria.g2u.support.thread.PriorityRunnable;
import com.welraria.g2u.utils.FileSizeUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字体管理：维护本地字体与在线字体列表，以及字体名到 Typeface 的缓存
 */

public class FontManager {
    private FontJsonModel mFontJsonMedel;
    private Map<String, Typeface> mStringTypefaceMap;// key: 字体名, value: Typeface

    /**
     * An unreadable or unparsable catalogue is replaced by a new FontJsonModel, so mFontJsonMedel
     * is non-null after construction.
     */
    private FontManager() {
        String json = getFontJsonContent();
        mFontJsonMedel = JsonParserUtil.parse(json, FontJsonModel.class, null);
        if (null == mFontJsonMedel) { mFontJsonMedel = new FontJsonModel(); }
        refreshTypefaceMap();
    }

    /**
     * Only adds entries: a name already in the map is skipped and nothing is ever removed, so
     * typefaces for fonts dropped from the catalogue stay cached.
     */
    public void refreshTypefaceMap() {
        if (mStringTypefaceMap == null) {
            mStringTypefaceMap = new HashMap<>();
        }
        List<FontModel.FontInfo> fontModels = getAllFontModeList();
        if (fontModels != null) {
            for (FontModel.FontInfo model : fontModels) {
                String key = model.getName();
                if (key != null && !mStringTypefaceMap.containsKey(key)) {
                    Typeface typeface = null;
                    // 先从 assets 中加载预设字体
                    try {
                        // An asset named after the font under the font folder wins; any failure
                        // there, such as a missing asset, falls through to the downloaded copy.
                        typeface = Typeface.createFromAsset(App.getContext().getAssets(), "font/" + key);
                    } catch (Exception e) {
                        try {
                            String fontFilePath = ResourcesManager.getSaveFontFile(key).getAbsolutePath();
                            // The catalogue size is parsed from a string; a non-numeric size or
                            // any other error leaves the typeface null, and the font is simply not
                            // cached.
                            boolean isLegal = isLegalFontFile(fontFilePath, Integer.valueOf(model.getSize()));
                            if (isLegal) { // 文件大小不符合就不添加typeface到cache
                                typeface = Typeface.createFromFile(fontFilePath);
                            }
                        } catch (Exception e1) {
                        }
                    }
                    // 出现此情况可能是在线字体无法下载或者字体异常导致
                    if (typeface != null) {
                        mStringTypefaceMap.put(model.getName(), typeface);
                    }
                }
            }
        }
    }

    /**
     * Requires an exact match between the measured file size (in bytes, truncated to int) and the
     * expected size.
     */
    public static boolean isLegalFontFile(String path, int fontSize) {
        // For example, an expected size of 123456 accepts only a file measuring exactly 123456
        // bytes; one measuring 123455 fails.
        int realFileSize = (int) FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_B);
        LogUtil.d("font", "realFileSize:" + realFileSize + ", fileSize:" + fontSize);
        return realFileSize == fontSize;
    }

    public boolean containsTypeface(String name) {
        return mStringTypefaceMap != null && mStringTypefaceMap.containsKey(name);
    }

    public Typeface getTypeface(String name) {
        if (mStringTypefaceMap != null && mStringTypefaceMap.containsKey(name)) {
            return mStringTypefaceMap.get(name);
        }
        return null;
    }

    private static FontManager sFontManager;

    /**
     * Created lazily on first use, which reads and parses the catalogue file on the calling
     * thread.
     */
    public static synchronized FontManager getInstance() {
        if (null == sFontManager) {
            synchronized (FontManager.class) {
                if (null == sFontManager) {
                    sFontManager = new FontManager();
                }
            }
        }
        return sFontManager;
    }

    public List<FontModel.FontInfo> getLoacalFontModeList() {
        List<FontModel.FontInfo> list = new ArrayList<>();
        if (null != mFontJsonMedel && TextUtil.isValidate(mFontJsonMedel.getLocal())) {
            list.addAll(mFontJsonMedel.getLocal());
        }
        return list;
    }

    public List<FontModel.FontInfo> getOnlineFontModeList() {
        List<FontModel.FontInfo> list = new ArrayList<>();
        if (null != mFontJsonMedel && TextUtil.isValidate(mFontJsonMedel.getOnline())) {
            list.addAll(mFontJsonMedel.getOnline());
        }
        return list;
    }

    /**
     * Local entries come first, then online ones; each call builds a new list, so adding to or
     * removing from it does not change the catalogue.
     */
    public List<FontModel.FontInfo> getAllFontModeList() {
        List<FontModel.FontInfo> list = new ArrayList<>();
        if (null != mFontJsonMedel) {
            if (TextUtil.isValidate(mFontJsonMedel.getLocal())) {
                list.addAll(mFontJsonMedel.getLocal());
            }
            if (TextUtil.isValidate(mFontJsonMedel.getOnline())) {
                list.addAll(mFontJsonMedel.getOnline());
            }
        }
        return list;
    }

    public void setOnlineFontModelList(List<FontModel.FontInfo> fonts) {
        if (null != mFontJsonMedel) {
            // The current online list is emptied in place first; if fonts does not pass
            // TextUtil.isValidate, the online list is left empty rather than replaced.
            if (TextUtil.isValidate(mFontJsonMedel.getOnline())) {
                mFontJsonMedel.getOnline().clear();
            }
            if (TextUtil.isValidate(fonts)) {
                mFontJsonMedel.setOnline(fonts);
            }
            // New online names get typefaces here, but because the map is only added to, names
            // removed from the online list keep theirs.
            refreshTypefaceMap();
        }
    }

    /**
     * 修改在线字体model的名字
     */
    public void modifyOnlineFontModel(String url, String name) {
        if (null != mFontJsonMedel) {
            List<FontModel.FontInfo> fonts = mFontJsonMedel.getOnline();
            if (TextUtil.isNull(fonts)) {
                return;
            }
            // Only the first entry with a matching url is renamed, and the catalogue is then saved
            // on the thread pool whether or not a match was found.
            for (FontModel.FontInfo font : fonts) {
                if (font.getUrl().equals(url)) {
                    font.setName(name);
                    break;
                }
            }
            saveFontJson(true);
        }
    }

    public FontJsonModel getFontModel() {
        return mFontJsonMedel;
    }

    public void saveFontJson(boolean isAsyc) {
        if (isAsyc) {
            // The model is serialized inside run, so the file reflects the catalogue at the time
            // the task executes, not when it was queued.
            LimitPriorityThreadPoolManager.execute(new PriorityRunnable(LimitPriorityThreadPoolManager.getPriority(10)) {
                @Override
                public void run() {
                    FileUtil.writeInfoToFile(PathHelper.getFontJsonPath(),
                            JsonParserUtil.serializeToJson(getFontModel()));
                }
            });
        } else {
            FileUtil.writeInfoToFile(PathHelper.getFontJsonPath(), JsonParserUtil.serializeToJson(getFontModel()));
        }
    }

    public void saveOnlineFontJson(final String content, boolean isAsyc) {
        if (isAsyc) {
            LimitPriorityThreadPoolManager.execute(new PriorityRunnable(LimitPriorityThreadPoolManager.getPriority(10)) {
                @Override
                public void run() {
                    // The content is written as given, without parsing, to the online file, which
                    // is separate from the catalogue file.
                    FileUtil.writeInfoToFile(PathHelper.getOnlineFontJsonPath(), content);
                }
            });
        } else {
            FileUtil.writeInfoToFile(PathHelper.getOnlineFontJsonPath(), content);
        }
    }

    public String getFontJsonContent() {
        return FileUtil.readFile(PathHelper.getFontJsonPath());
    }

    public String getOnlineFontJsonContent() {
        return FileUtil.readFile(PathHelper.getOnlineFontJsonPath());
    }

    public boolean findFontByName(@Nullable String fontName) {
        List<FontModel.FontInfo> list = getAllFontModeList();
        for (FontModel.FontInfo model : list) {
            if (fontName != null && fontName.equals(model.getName())) {
                // An entry with no updated_at value is treated as an offline font and must exist
                // and load from the font directory; an entry with a value counts as found.
                if (!TextUtil.isValidate(model.getUpdated_at())) { // 检测离线字体是否存在
                    return isFileExists(fontName);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isFileExists(String name) {
        File file = new File(PathHelper.getFontPath(), name);
        boolean isExists = file.exists();
        Typeface typeface = null;
        // Existence alone is not enough: the file must also load through Typeface.createFromFile
        // without throwing.
        try {
            typeface = Typeface.createFromFile(file);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isExists && typeface != null;
    }
}

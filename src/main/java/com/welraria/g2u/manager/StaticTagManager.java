/*
 * Holds the last-seen GIF and card tag strings in one shared StaticTagModel, loaded from the
 * static-tag JSON file when the instance is created. The two isXChanged methods compare an
 * incoming TagModel list, in order, against the stored strings. When the lists differ, they
 * rewrite the stored list and return true. These updates live only in memory until saveTagJson
 * serializes the model back to the same file, synchronously or on a new thread.
 */
package com.welraria.g2u.manager;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.interfaces.IJsonParserExceptionCallback;
import com.welraria.g2u.model.StaticTagModel;
import com.welraria.g2u.model.TagModel;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class StaticTagManager {
    private static StaticTagManager sStaticTagManager;
    /**
     * Parsed when the instance is created. If parsing fails, the callback substitutes an empty
     * model, and the constructor covers any remaining null, so the model is non-null once
     * construction ends.
     */
    private StaticTagModel mStaticTagModel = JsonParserUtil.parse(FileUtil.readFile(PathHelper.getStaticTagJsonPath()), StaticTagModel.class, new IJsonParserExceptionCallback() {
        @Override
        public void doException() {
            if (mStaticTagModel == null) {
                mStaticTagModel = new StaticTagModel();
            }
        }
    });

    private StaticTagManager() {
        if (mStaticTagModel == null) {
            mStaticTagModel = new StaticTagModel();
        }
    }

    public static synchronized StaticTagManager getInstance() {
        if (sStaticTagManager == null) {
            synchronized (StaticTagManager.class) {
                if (sStaticTagManager == null) {
                    sStaticTagManager = new StaticTagManager();
                }
            }
        }
        return sStaticTagManager;
    }

    /**
     * Null or empty input returns false and changes nothing. An empty stored list is filled and
     * reported as changed. Equal size with equal strings at every index returns false; otherwise
     * the stored list is refilled in place. Example: stored [a, b] against incoming tags a, c
     * differs at index 1, so the list becomes [a, c] and true is returned; [b, a] against [a, b]
     * also counts as changed.
     */
    public boolean isGIFTagsChanged(List<TagModel> data) {
        if (TextUtil.isNull(data)) {
            return false;
        }

        if (mStaticTagModel == null) {
            mStaticTagModel = new StaticTagModel();
        }

        if (TextUtil.isNull(mStaticTagModel.getGif())) {
            List<String> list = new ArrayList<>();
            for (TagModel tagModel : data) {
                list.add(tagModel.getTag());
            }
            mStaticTagModel.setGif(list);
        } else {
            List<String> tagModels = mStaticTagModel.getGif();
            int size = tagModels.size();

            if (size == data.size()) {
                boolean isEqual = true;
                for (int i = 0; i < size; i++) {
                    if (!tagModels.get(i).equals(data.get(i).getTag())) {
                        isEqual = false;
                        break;
                    }
                }
                if (isEqual) {
                    return false;
                } else {
                    // Refilling the same list object means any list returned earlier by getGIFTags
                    // sees the new tags too.
                    tagModels.clear();
                    for (TagModel tagModel : data) {
                        tagModels.add(tagModel.getTag());
                    }
                    mStaticTagModel.setGif(tagModels);
                }
            } else {
                tagModels.clear();
                for (TagModel tagModel : data) {
                    tagModels.add(tagModel.getTag());
                }
                mStaticTagModel.setGif(tagModels);
            }
        }
        // Changes are made in memory only; saveTagJson must be called to persist them to the file
        // that is read at construction.
        return true;
    }

    /**
     * Applies the same ordered comparison as isGIFTagsChanged to the card tag list. Null or empty
     * input returns false, and an empty stored list is filled and reported as changed.
     */
    public boolean isCardTagsChanged(List<TagModel> data) {
        if (TextUtil.isNull(data)) {
            return false;
        }

        if (mStaticTagModel == null) {
            mStaticTagModel = new StaticTagModel();
        }

        if (TextUtil.isNull(mStaticTagModel.getCard())) {
            List<String> list = new ArrayList<>();
            for (TagModel tagModel : data) {
                list.add(tagModel.getTag());
            }
            mStaticTagModel.setCard(list);
        } else {
            List<String> tagModels = mStaticTagModel.getCard();
            int size = tagModels.size();

            if (size == data.size()) {
                boolean isEqual = true;
                for (int i = 0; i < size; i++) {
                    if (!tagModels.get(i).equals(data.get(i).getTag())) {
                        isEqual = false;
                        break;
                    }
                }
                if (isEqual) {
                    return false;
                } else {
                    // Cleared and refilled in place, so a list returned earlier by getCardTags
                    // reflects the new tags.
                    tagModels.clear();
                    for (TagModel tagModel : data) {
                        tagModels.add(tagModel.getTag());
                    }
                    mStaticTagModel.setCard(tagModels);
                }
            } else {
                tagModels.clear();
                for (TagModel tagModel : data) {
                    tagModels.add(tagModel.getTag());
                }
                mStaticTagModel.setCard(tagModels);
            }
        }
        return true;
    }

    public StaticTagModel getStaticTagModel() {
        return mStaticTagModel;
    }

    public List<String> getGIFTags() {
        // Returns the live stored list, which isGIFTagsChanged mutates in place.
        return mStaticTagModel.getGif();
    }

    public List<String> getCardTags() {
        return mStaticTagModel.getCard();
    }

    public void saveTagJson(boolean isAsync) {
        if (isAsync) {
            // The model is serialized on the new thread, so the file gets its state at that
            // moment.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtil.writeInfoToFile(PathHelper.getStaticTagJsonPath(), JsonParserUtil.serializeToJson(getStaticTagModel()));
                }
            }).start();
        } else {
            FileUtil.writeInfoToFile(PathHelper.getStaticTagJsonPath(), JsonParserUtil.serializeToJson(getStaticTagModel()));
        }
    }
}

/*
 * Keeps one shared CateStaticTagModel whose card list is parsed from the JSON file at
 * PathHelper.getCateCardJsonPath(). loadCards must run before getStaticTagModel returns a non-null
 * model. Data goes back to the same file either as the serialized model or as a raw JSON string,
 * synchronously or off the calling thread. Both save paths write the same file, so the last write
 * to finish decides what the next loadCards reads.
 */
package com.welraria.g2u.manager;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.model.CateCardTagModel;
import com.welraria.g2u.model.CateStaticTagModel;
import com.welraria.g2u.support.thread.LimitPriorityThreadPoolManager;
import com.welraria.g2u.support.thread.PriorityRunnable;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StaticCateTagManager {
    private static StaticCateTagManager sStaticTagManager;
    /**
     * Stays null until the first loadCards call; getStaticTagModel returns it as is.
     */
    private CateStaticTagModel mStaticTagModel;

    private StaticCateTagManager() {
    }

    public static synchronized StaticCateTagManager getInstance() {
        if (sStaticTagManager == null) {
            synchronized (StaticCateTagManager.class) {
                if (sStaticTagManager == null) {
                    sStaticTagManager = new StaticCateTagManager();
                }
            }
        }

        return sStaticTagManager;
    }

    /**
     * Re-reads the card file on every call and replaces the cards on the existing model, creating
     * the model only on first use. Returns the singleton so calls can be chained.
     */
    public StaticCateTagManager loadCards() {
        String jsonStrings = getJsonString();
        if (mStaticTagModel == null) {
            mStaticTagModel = new CateStaticTagModel();
        }
        List<CateCardTagModel> cards = JsonParserUtil.parseList(jsonStrings,
                new TypeToken<List<CateCardTagModel>>() {}.getType(), null);
        mStaticTagModel.setCards(cards);
        return sStaticTagManager;
    }

    public CateStaticTagModel getStaticTagModel() {
        return mStaticTagModel;
    }

    public void saveTagJson(boolean isAsync) {
        if (isAsync) {
            // Serialization runs on the new thread, so the file gets the model's state when that
            // thread runs, not when this method was called.
            new Thread(() -> FileUtil.writeInfoToFile(getPath(), JsonParserUtil.serializeToJson(getStaticTagModel()))).start();
        } else {
            FileUtil.writeInfoToFile(getPath(), JsonParserUtil.serializeToJson(getStaticTagModel()));
        }
    }

    public void saveCateTagJsonString(String jsonStrings, boolean isAsync) {
        if (isAsync) {
            // Queued on the shared priority pool with the priority derived from 10. It writes the
            // same file as saveTagJson, so whichever write finishes last wins.
            LimitPriorityThreadPoolManager.execute(new PriorityRunnable(LimitPriorityThreadPoolManager.getPriority(10)) {
                @Override
                public void run() {
                    FileUtil.writeInfoToFile(getPath(), jsonStrings);
                }
            });
        } else {
            FileUtil.writeInfoToFile(getPath(), jsonStrings);
        }
    }

    public String getJsonString() {
        return FileUtil.readFile(getPath());
    }

    private String getPath() {
        return PathHelper.getCateCardJsonPath();
    }
}

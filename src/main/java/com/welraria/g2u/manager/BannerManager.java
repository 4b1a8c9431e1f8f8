/*
 * Keeps the list of banner entries in memory and on disk as JSON. The single instance reads and
 * parses the JSON file when first requested and drops entries whose type or image type is out of
 * range. Any list set later is filtered the same way. Saving writes either the current list or a
 * supplied JSON string to the same path, on the calling thread or on a priority pool thread.
 */
package com.welraria.g2u.manager;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.model.BannerModel;
import com.welraria.g2u.support.thread.LimitPriorityThreadPoolManager;
import com.welraria.g2u.support.thread.PriorityRunnable;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.TextUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Banner管理类
 */
public class BannerManager
{
    private static BannerManager sBannerManager;

    private List<BannerModel> mBannerModelList;

    private BannerManager()
    {
        // A null parse result is replaced by an empty list, so getBannerModelList returns a list
        // right after construction.
        mBannerModelList = JsonParserUtil.parseList(getBannerJsonContent(),new TypeToken<List<BannerModel>>(){}.getType(),null);
        if(mBannerModelList == null)
            mBannerModelList = new ArrayList<>();

        filter(mBannerModelList);
    }

    /**
     * Filters the given list in place, keeping only entries with type 0 to 4 and image type 0 or
     * 1. For example, an entry with type 5 or image type 2 is removed.
     */
    public static void filter(List<BannerModel> models)
    {
        if(TextUtil.isValidate(models))
        {
            // Removals are collected first and applied after the loop, since removing from the
            // list inside the for-each would throw ConcurrentModificationException.
            List<BannerModel> removeList = null;
            for (BannerModel itemModel : models)
            {
                if(itemModel.getType() <0 || itemModel.getType() > 4 || itemModel.getImageType() < 0 || itemModel.getImageType() > 1)
                {
                    if(removeList == null)
                        removeList = new ArrayList<>();
                    removeList.add(itemModel);
                }
            }

            if(TextUtil.isValidate(removeList))
            {
                models.removeAll(removeList);
            }
        }
    }

    public static synchronized BannerManager getInstance()
    {
        if (sBannerManager == null)
        {
            synchronized (BannerManager.class)
            {
                if (sBannerManager == null)
                {
                    sBannerManager = new BannerManager();
                }
            }
        }
        return sBannerManager;
    }

    public void setBannerModelList(List<BannerModel> modelList)
    {
        mBannerModelList = modelList;
        filter(mBannerModelList);
    }

    public List<BannerModel> getBannerModelList()
    {
        return mBannerModelList;
    }

    public void saveBannerJson(boolean async)
    {
        if(async)
        {
            // The list is serialized when the task runs, not when this method is called, so
            // changes made in between are saved as well.
            LimitPriorityThreadPoolManager.execute(new PriorityRunnable(LimitPriorityThreadPoolManager.getPriority(10))
            {
                @Override
                public void run()
                {
                    FileUtil.writeInfoToFile(PathHelper.getBannerJsonPath(),JsonParserUtil.serializeToJson(getBannerModelList()));
                }
            });
        }
        else
        {
            FileUtil.writeInfoToFile(PathHelper.getBannerJsonPath(),JsonParserUtil.serializeToJson(getBannerModelList()));
        }
    }

    /**
     * Writes the given JSON as is. The in-memory list is not updated, so it can differ from the
     * file until a new instance loads it.
     */
    public void saveBannerJson(String json,boolean async)
    {
        if(async)
        {
            LimitPriorityThreadPoolManager.execute(new PriorityRunnable(LimitPriorityThreadPoolManager.getPriority(10))
            {
                @Override
                public void run()
                {
                    FileUtil.writeInfoToFile(PathHelper.getBannerJsonPath(),json);
                }
            });
        }
        else
        {
            FileUtil.writeInfoToFile(PathHelper.getBannerJsonPath(),json);
        }
    }

    public String getBannerJsonContent()
    {
        return FileUtil.readFile(PathHelper.getBannerJsonPath());
    }
}

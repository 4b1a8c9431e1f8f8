/*
 * Stores search words in the DBSEARCH_MODEL table of the stat.db database through greenDAO and
 * reads them back. One instance, created on the first getInstance call, opens the writable
 * database and keeps a session that every other method uses. When no session exists, each method
 * returns an empty list, null, -1 or false, or does nothing.
 */
package com.welraria.g2u.manager;

import android.content.Context;
import android.database.Cursor;

import com.welraria.g2u.db.DBSearchModelDao;
import com.welraria.g2u.db.DaoMaster;
import com.welraria.g2u.db.DaoSession;
import com.welraria.g2u.helper.DBUpdateHelper;
import com.welraria.g2u.model.db.DBSearchModel;
import com.welraria.g2u.utils.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.CloseableListIterator;

public class CardSearchManger
{
    private DaoSession mDaoSession;

    private static CardSearchManger mManger;

    private CardSearchManger(Context context)
    {
        // The application context is passed so the shared instance does not hold on to an
        // Activity.
        DBUpdateHelper helper = new DBUpdateHelper(context.getApplicationContext(),"stat.db");
        Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    public static CardSearchManger getInstance(Context context)
    {
        if (mManger == null)
        {
            synchronized (CardSearchManger.class)
            {
                if (mManger == null)
                {
                    mManger = new CardSearchManger(context);
                }
            }
        }
        return mManger;
    }

    public List<String> getAllNames()
    {
        List<String> result = new ArrayList<>();
        try
        {
            if(mDaoSession != null)
            {
                // Words come back newest first by their Date column. An exception stops the
                // reading and returns what was collected so far.
                CloseableListIterator<DBSearchModel> iterator = mDaoSession.getDBSearchModelDao().queryBuilder()
                        .orderDesc(DBSearchModelDao.Properties.Date).listIterator();
                while (iterator.hasNext())
                {
                    result.add(iterator.next().getQueryWord());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public Cursor getCursor(String name)
    {
        if(mDaoSession == null)
            return null;
        // Matches the word anywhere in QUERY_WORD. The caller owns the returned cursor and must
        // close it.
        String sql = "SELECT * FROM DBSEARCH_MODEL WHERE QUERY_WORD LIKE ?";
        Database database = mDaoSession.getDBSearchModelDao().getDatabase();
        return database.rawQuery(sql, new String[]{"%" + name + "%"});
    }

    /**
     * 自增id
     * @param name
     */
    public long putName(String name)
    {
        if(TextUtil.isValidate(name) && mDaoSession != null)
        {
            // A null id lets the database assign one. The return value is that row id, or -1 when
            // the name is invalid or no session exists.
            DBSearchModel model = new DBSearchModel(null,new Date(),name);
            return mDaoSession.getDBSearchModelDao().insertOrReplace(model);
        }
        return -1;
    }

    public void puNames(String... names)
    {
        if(mDaoSession == null)
            return;
        DBSearchModel[] array = new DBSearchModel[names.length];
        for (int i = 0; i < names.length; i++)
        {
            array[i] = new DBSearchModel(null,new Date(),names[i]);
        }
        // All rows are written in one transaction, each stamped with the current time; an empty
        // argument list inserts nothing.
        mDaoSession.getDBSearchModelDao().insertOrReplaceInTx(array);
    }

    public boolean clearAllNames()
    {
        if(mDaoSession != null)
        {
            mDaoSession.getDBSearchModelDao().deleteAll();
            return true;
        }
        return false;
    }

}

/*
 * Runs the schema upgrade for one table, DBCardEditModelDao, through GreenDaoMigrationHelper,
 * whose listener's create and drop callbacks touch only that table. If migration throws, it logs
 * through BuglyCompat, drops and recreates the table (so its rows are lost), and then reports the
 * caught exception.
 */
package com.welraria.g2u.helper;

import android.content.Context;

import com.welraria.g2u.db.DBCardEditModelDao;
import com.welraria.g2u.db.DaoMaster;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.utils.LogUtil;
import com.foretree.db.GreenDaoMigrationHelper;
import com.foretree.db.OnMigrationListener;

import org.greenrobot.greendao.database.Database;

public class DBUpdateHelper extends DaoMaster.DevOpenHelper {

    private final String TAG = getClass().getSimpleName();

    public DBUpdateHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtil.i("DB==>", "数据库更新==>  oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        try {
            final Database database = db;
            GreenDaoMigrationHelper migrationHelper = new GreenDaoMigrationHelper(new OnMigrationListener() {

                @Override
                public void createAllTables(Database db, boolean ifNotExists) {
                    // Both callbacks use the captured upgrade database `database`, not the `db`
                    // argument the migration helper passes in.
                    DBCardEditModelDao.createTable(database,ifNotExists);
                }

                @Override
                public void dropAllTables(Database db, boolean ifExists) {
                    DBCardEditModelDao.dropTable(database,ifExists);
                }
            });
            migrationHelper.migrate(db,DBCardEditModelDao.class);
        }catch (Exception e){
            BuglyCompat.d(TAG, "数据库异常---->" + e);
            // The drop uses ifExists and the create uses ifNotExists, so this fallback works
            // whatever state the failed migration left the table in.
            DBCardEditModelDao.dropTable(db, true);
            DBCardEditModelDao.createTable(db, true);
            BuglyCompat.postCatchedExceptionPrint(e);
        }

    }
}

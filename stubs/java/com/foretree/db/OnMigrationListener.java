// Stands in for foretree's OnMigrationListener (the app's DAO table create/drop, used by the migration).
package com.foretree.db;

import org.greenrobot.greendao.database.Database;

public interface OnMigrationListener {
    void createAllTables(Database db, boolean ifNotExists);

    void dropAllTables(Database db, boolean ifExists);
}

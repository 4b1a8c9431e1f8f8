/*
 * Keeps a list of names in an SQLite FTS3 virtual table and searches them with full-text MATCH.
 * open must be called before any insert, delete or query, since those use the database it opens,
 * and close releases it. Returned cursors are already moved to their first row.
 */
package com.welraria.g2u.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

@Deprecated
public class SearchHelper {

    private static final String TAG = "SearchHelper";

    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "SHD";
    private static final String FTS_VIRTUAL_TABLE = "Info";
    private static final String COLUMN_NAME = "name";
    //创建全文搜索的虚拟表
    private final static String DATABASE_CREATE =
            "CREATE VIRTUAL TABLE " + FTS_VIRTUAL_TABLE + " USING fts3(" + COLUMN_NAME + " UNIQUE (name)" + ");";
    private DatabaseHelper mDbHelper;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.w(TAG, DATABASE_CREATE);

            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Upgrading drops and recreates the table, losing all stored names.
            db.execSQL("DROP TABLE IF EXISTS " + FTS_VIRTUAL_TABLE);
            onCreate(db);
        }
    }

    private SQLiteDatabase mDb;
    private final Context context;

    /**
     * Opens or creates the database; getWritableDatabase throws if the database cannot be opened.
     */
    public SearchHelper open() throws SQLException {
        mDbHelper = new DatabaseHelper(context);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    public SearchHelper(Context context) {
        this.context = context;
    }

    //插入
    public long createList(List<String> names) {
        // Null or empty input returns 0 without touching the database. One ContentValues is
        // reused, its name overwritten on each pass, and only the last insert's row id is
        // returned, or -1 if that insert failed.
        if (names == null || names.isEmpty()) {
            return 0;
        }
        long result = 0;
        ContentValues initialValues = new ContentValues();
        for (String name : names) {
            initialValues.put(COLUMN_NAME, name);
            result = mDb.insert(FTS_VIRTUAL_TABLE, null, initialValues);
        }
        return result;
    }

    public long createName(String name) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(COLUMN_NAME, name);
        return mDb.insert(FTS_VIRTUAL_TABLE, null, initialValues);
    }

    /**
     * The input is a bound argument read with FTS MATCH syntax, so a term like abc* matches names
     * with a word starting with abc. docid is aliased to _id because CursorAdapter needs that
     * column.
     */
    public Cursor searchByInputText(String inputText) throws SQLException {
        String query = "SELECT docid as _id," +
                COLUMN_NAME + " from " + FTS_VIRTUAL_TABLE +
                " where " + COLUMN_NAME + " MATCH ?;";
        Cursor mCursor = mDb.rawQuery(query, new String[]{inputText});
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    public boolean deleteAllNames() {
        // A null where clause removes every row; the result is true only if at least one row was
        // removed.
        int doneDelete = mDb.delete(FTS_VIRTUAL_TABLE, null, null);
        return doneDelete > 0;
    }

    public Cursor queryAllNames() {
        Cursor mCursor = mDb.query(FTS_VIRTUAL_TABLE, null,
                null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    public boolean isDbOpen(){
        return mDb != null && mDb.isOpen();
    }
}

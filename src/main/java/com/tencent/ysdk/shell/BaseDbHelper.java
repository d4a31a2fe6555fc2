package com.tencent.ysdk.shell;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A database with the insert, update and query calls the DAOs use. Values always go in as
 * parameters.
 */
public abstract class BaseDbHelper extends SQLiteOpenHelper {

    protected BaseDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /** The new row id, or -1 on failure. */
    public synchronized long insert(String table, String nullColumnHack, ContentValues values) {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }

    /** The number of rows changed. */
    public synchronized int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    /** The caller closes the cursor. */
    public synchronized Cursor query(DbQuery query) {
        return getReadableDatabase().query(query.table, null, query.where, query.whereArgs, null, null, query.orderBy, query.limit);
    }
}

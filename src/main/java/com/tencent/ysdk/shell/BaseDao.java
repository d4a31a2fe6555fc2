package com.tencent.ysdk.shell;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Reads columns by name and fills ContentValues for the DAOs.
 */
public class BaseDao {

    /** The column's text, or null when the column is missing or null. */
    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /** The column's number, or 0 when the column is missing. */
    public static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }

    /** A null value is left out. */
    public static void putString(ContentValues values, String column, String value) {
        if (value != null) {
            values.put(column, value);
        }
    }

    public static void putLong(ContentValues values, String column, long value) {
        values.put(column, value);
    }

    public static void putInt(ContentValues values, String column, int value) {
        values.put(column, value);
    }

    /** Always put, even null, so that the table's constraints judge it. */
    public static void putRequired(ContentValues values, String column, String value) {
        values.put(column, value);
    }
}

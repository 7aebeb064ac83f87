/*
 * Thin wrapper over one SQLiteDatabase that subclasses use for ungrouped queries, inserts and
 * updates. A helper reads a single integer, such as a count or sum, from a query result.
 */
package com.midabex.squats.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseDao {

    private SQLiteDatabase database;

    public BaseDao(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public long insert(String table, ContentValues cv) {
        // Returns the new row id, or -1 when the insert fails.
        return database.insert(table, null, cv);
    }

    public int update(String table, ContentValues cv, String whereClause, String[] whereArgs) {
        // Returns the number of rows changed, 0 when nothing matched.
        return database.update(table, cv, whereClause, whereArgs);
    }

    /**
     * Returns 0 for a null cursor or one with no rows, and closes the cursor in every case, so
     * callers must not reuse it.
     */
    public int readFirstInt(Cursor cursor) {
        int count = 0;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        }
        return count;
    }

}

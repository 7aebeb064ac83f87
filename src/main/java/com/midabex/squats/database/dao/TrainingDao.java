/*
 * Stores one completion record per level and day in the training table. Records can be looked up
 * by level and day, listed for one level ordered by day, or listed in full with no order. save
 * looks the key up first and then either updates or inserts. Clauses are built by concatenating
 * the integer level and day into the SQL text.
 */
package com.midabex.squats.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.midabex.squats.database.entities.CompletionRecord;
import com.midabex.squats.database.columns.CompletionColumns;
import com.midabex.squats.util.DateUtils;

public class TrainingDao extends BaseDao {

    public TrainingDao(SQLiteDatabase database) {
        super(database);
    }

    public CompletionRecord find(int level, int day) {
        CompletionRecord result = null;
        final Cursor cursor = super.query("training", CompletionColumns.columns,
                levelDayClause(level, day), null, null);


        if (cursor != null) {
            // An empty result leaves the cursor after the last row, so this returns null.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                result = fromCursor(cursor);
            }
            cursor.close();
        }
        return result;
    }

    public List<CompletionRecord> findAll() {
        List<CompletionRecord> result = new ArrayList<CompletionRecord>();
        final Cursor cursor = super.query("training", CompletionColumns.columns,
                null, null, null);


        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result.add(fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return result;
    }

    public List<CompletionRecord> findByLevel(int level) {
        List<CompletionRecord> result = new ArrayList<CompletionRecord>();
        final Cursor cursor = super.query("training", CompletionColumns.columns,
                levelClause(level), null, "day");

        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result.add(fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return result;
    }

    public boolean save(CompletionRecord record) {
        boolean result = true;
        final ContentValues values = toValues(record);

        try {
            // For an existing level and day pair only the completion date actually changes,
            // because the key columns are rewritten with the same values.
            if (find(record.getLevel(), record.getDay()) != null) {
                result = super.update("training", values, levelDayClause(record.getLevel(), record.getDay()), null) > 0;
            } else {
                result = super.insert("training", values) > 0;
            }
        } catch (SQLiteConstraintException e) {
            Log.w("Database", e.getMessage());
            result = false;
        }

        return result;
    }

    private String levelDayClause(int level, int day) {
        // Level 2, day 5 gives "level=2 and day=5".
        return "level=" + level + " and " +
                "day=" + day;
    }

    private String levelClause(int level) {
        return "level=" + level;
    }

    private CompletionRecord fromCursor(Cursor cursor) {
        CompletionRecord result = new CompletionRecord();
        if (cursor != null) {
            // Each column is read only when present in the projection, so a missing one leaves its
            // field unset.
            if (cursor.getColumnIndex("level") != -1) {
                result.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow("level")));
            }
            if (cursor.getColumnIndex("day") != -1) {
                result.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            }
            if (cursor.getColumnIndex("completion_date") != -1) {
                result.setCompletionDate(DateUtils.parseDate(cursor.getString(cursor.getColumnIndexOrThrow("completion_date"))));
            }
        }

        return result;
    }

    private ContentValues toValues(CompletionRecord record) {
        final ContentValues values = new ContentValues();

        values.put("level", record.getLevel());
        values.put("day", record.getDay());
        // The date is stored as text through DateUtils, the same format that parseDate reads back
        // in fromCursor.
        values.put("completion_date", DateUtils.formatDate(record.getCompletionDate()));

        return values;
    }

}

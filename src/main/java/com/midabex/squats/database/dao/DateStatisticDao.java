/*
 * Reads and writes daily squat totals in date_statistic, with each day stored as the text that
 * DateUtils.formatDate produces. Clauses embed the formatted date in double quotes inside the SQL
 * string instead of using selection args. The range query compares day text with >= and <=, so it
 * follows date order only as far as that text sorts in date order. addSquats reads, adds and
 * saves, and save then calls find again to choose between update and insert.
 */
package com.midabex.squats.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import com.midabex.squats.database.entities.DailySquats;
import com.midabex.squats.database.columns.DailySquatsColumns;
import com.midabex.squats.util.DateUtils;

public class DateStatisticDao extends BaseDao {

    public DateStatisticDao(SQLiteDatabase database) {
        super(database);
    }

    public DailySquats find(LocalDate date) {
        DailySquats result = null;
        final Cursor cursor = super.query("date_statistic", DailySquatsColumns.columns,
                dayClause(date), null, null);


        if (cursor != null) {
            // On an empty result moveToFirst leaves the cursor after the last row, so the check
            // below returns null.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                result = fromCursor(cursor);
            }
            cursor.close();
        }
        return result;
    }

    public List<DailySquats> findBetween(LocalDate dateFrom, LocalDate dateTo) {
        List<DailySquats> result = new ArrayList<DailySquats>();
        final Cursor cursor = super.query("date_statistic", DailySquatsColumns.columns,
                rangeClause(dateFrom, dateTo), null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            // Rows come back in whatever order SQLite yields, since no orderBy is given.
            while (!cursor.isAfterLast()) {
                result.add(fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return result;
    }

    public int sumSquats() {
        // Total squats across every stored day.
        final Cursor cursor = super.query("date_statistic", new String[] {"sum(squats)"}, null, null, null);
        return readFirstInt(cursor);
    }

    public int countDays() {
        // day is the primary key, so this equals the number of rows.
        final Cursor cursor = super.query("date_statistic", new String[] {"count(distinct day)"}, null, null, null);
        return readFirstInt(cursor);
    }

    /**
     * Returns false when an update changes no row, when the insert returns -1, or when a
     * constraint exception is caught.
     */
    public boolean save(DailySquats record) {
        boolean result = true;
        final ContentValues values = toValues(record);

        try {
            // An existing row is overwritten with the record's total, not added to it;
            // accumulating is addSquats' job.
            if (find(record.getDate()) != null) {
                result = super.update("date_statistic", values, dayClause(record.getDate()), null) > 0;
            } else {
                result = super.insert("date_statistic", values) > 0;
            }
        } catch (SQLiteConstraintException e) {
            Log.w("Database", e.getMessage());
            result = false;
        }

        return result;
    }

    /**
     * A day already stored with 20 becomes 35 after addSquats(day, 15), and a new day is saved as
     * 15; save's boolean is not passed on.
     */
    public void addSquats(LocalDate date, int count) {

        DailySquats stat = find(date);

        if (stat == null) {
            stat = new DailySquats();
            stat.setSquats(count);
            stat.setDate(date);
        } else {
            stat.setSquats(stat.getSquats() + count);
        }

        save(stat);
    }

    private DailySquats fromCursor(Cursor cursor) {
        DailySquats result = new DailySquats();
        if (cursor != null) {

            // Columns are read only when the projection contains them; an absent one leaves that
            // field unset.
            if (cursor.getColumnIndex("day") != -1) {
                result.setDate(DateUtils.parseDate(cursor.getString(cursor.getColumnIndexOrThrow("day"))));
            }
            if (cursor.getColumnIndex("squats") != -1) {
                result.setSquats(cursor.getInt(cursor.getColumnIndexOrThrow("squats")));
            }
        }

        return result;
    }

    private String dayClause(LocalDate date) {
        // Yields day="<text>" with the formatted date, matching the text that toValues stores.
        return "day=\"" + DateUtils.formatDate(date) + "\"";
    }

    private String rangeClause(LocalDate dateFrom, LocalDate dateTo) {
        return "day>=\"" + DateUtils.formatDate(dateFrom) + "\" and " +
                "day<=\"" + DateUtils.formatDate(dateTo) + "\"";
    }

    private ContentValues toValues(DailySquats record) {
        final ContentValues values = new ContentValues();

        values.put("day", DateUtils.formatDate(record.getDate()));
        values.put("squats", record.getSquats());

        return values;
    }

}

/*
 * Opens squats.db and, on first creation, makes two tables: training, one row per level and day
 * with a completion date as text, and date_statistic, one squat total per day text.
 */
package com.midabex.squats.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "squats.db";

    DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS makes a repeated onCreate on an existing file leave the tables untouched.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS training (level INTEGER, day INTEGER, completion_date TEXT,  PRIMARY KEY (level, day) )");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS date_statistic (day TEXT NOT NULL, squats INTEGER NOT NULL,  PRIMARY KEY (day) )");
    }

    /**
     * Raising DATABASE_VERSION alone leaves existing tables as they are, because this method runs
     * no statements.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // nothing
    }
}

/*
 * Process-wide singleton that owns the SQLite helper and two DAOs sharing its writable database.
 * open builds them once, and close releases the helper so that a later open builds new ones. The
 * DAO getters keep returning the previous DAOs until that later open runs.
 */
package com.midabex.squats.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.midabex.squats.database.dao.DateStatisticDao;
import com.midabex.squats.database.dao.TrainingDao;

public class DatabaseManager {
    private static DatabaseManager instance;

    private final Context appContext;
    private DatabaseHelper helper;
    private TrainingDao trainingDao;
    private DateStatisticDao dateStatisticDao;

    public static synchronized DatabaseManager getInstance(Context context) {
        // Only the first caller's context is kept; MyApplication passes the application object
        // itself.
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    private DatabaseManager(Context context) {
        appContext = context;
    }

    public synchronized void open() {
        if (helper == null) {
            helper = new DatabaseHelper(appContext);
            // The first getWritableDatabase call on a new file runs DatabaseHelper.onCreate, which
            // creates the tables.
            SQLiteDatabase database = helper.getWritableDatabase();
            trainingDao = new TrainingDao(database);
            dateStatisticDao = new DateStatisticDao(database);
        }
    }

    public synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /**
     * Returns null until open has run; the getter is not synchronized.
     */
    public TrainingDao getTrainingDao() {
        return trainingDao;
    }

    public DateStatisticDao getDateStatisticDao() {
        return dateStatisticDao;
    }
}

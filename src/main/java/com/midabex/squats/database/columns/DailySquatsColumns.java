/*
 * Column names for daily squat rows; the date column is named day.
 */
package com.midabex.squats.database.columns;

public interface DailySquatsColumns {

    String COLUMN_DATE = "day";
    String COLUMN_SQUATS = "squats";

    String[] columns = {COLUMN_DATE, COLUMN_SQUATS};
}

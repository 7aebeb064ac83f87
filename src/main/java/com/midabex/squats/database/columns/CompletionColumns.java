/*
 * Column names for completion records, with all three collected in order in columns.
 */
package com.midabex.squats.database.columns;

public interface CompletionColumns {

    String COLUMN_LEVEL = "level";
    String COLUMN_DAY = "day";
    String COLUMN_COMPLEATION_DATE = "completion_date";

    String[] columns = {COLUMN_LEVEL, COLUMN_DAY, COLUMN_COMPLEATION_DATE};
}

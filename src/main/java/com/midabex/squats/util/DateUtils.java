/*
 * Converts between LocalDate and year-month-day text, passing null through unchanged in both
 * directions.
 */
package com.midabex.squats.util;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {

    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd");

    public static LocalDate parseDate(final String stringDate) {
        // Text that does not match the pattern makes Joda-Time throw IllegalArgumentException.
        return stringDate == null ? null : DATE_FORMATTER.parseLocalDate(stringDate);
    }

    public static String formatDate(final LocalDate date) {
        return date == null ? null : DATE_FORMATTER.print(date);
    }
}

/*
 * Holds the squat count recorded for one date, with equality over both the date and the count.
 */
package com.midabex.squats.database.entities;

import org.joda.time.LocalDate;

public class DailySquats {

    private LocalDate date;
    private int squats;

    public LocalDate getDate() {
        return date;
    }

    public void setDate(final LocalDate date) {
        this.date = date;
    }

    public int getSquats() {
        return squats;
    }

    public void setSquats(final int squats) {
        this.squats = squats;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DailySquats that = (DailySquats) o;

        // Dates are compared with equals, and two null dates count as a match.
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        if (squats != that.squats) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the date's hash with the count, using the usual multiplier of 31.
        int result = date.hashCode();
        result = 31 * result + squats;
        return result;
    }
}

/*
 * Holds one completion record: a level, a day within that level, and the date it was completed,
 * which may be null. Equality and hashing use only level and day.
 */
package com.midabex.squats.database.entities;

import org.joda.time.LocalDate;

public class CompletionRecord {

    private int level;
    private int day;
    private LocalDate completionDate;

    public LocalDate getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(final LocalDate completionDate) {
        this.completionDate = completionDate;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public int getDay() {
        return day;
    }

    public void setDay(final int day) {
        this.day = day;
    }

    /**
     * Two records with the same level and day are equal even when their completion dates differ,
     * so a hash set keeps at most one record per level and day.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompletionRecord that = (CompletionRecord) o;

        if (level != that.level) return false;
        if (day != that.day) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal records hash
        // alike.
        int result = level;
        result = 31 * result + day;
        return result;
    }
}

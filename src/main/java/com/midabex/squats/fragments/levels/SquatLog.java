/*
 * Holds a level's plan as one array of squat series counts per day, addressed by 1-based day
 * numbers.
 */
package com.midabex.squats.fragments.levels;

public class SquatLog {

    private final int[][] series;

    public SquatLog(int[]... series) {
        this.series = series;
    }

    public int dayCount() {
        return series.length;
    }

    /**
     * Day 1 is series[0], and a day outside 1..dayCount throws ArrayIndexOutOfBoundsException.
     */
    public int[] daySeries(int day) {
        return series[day - 1];
    }

    public int dayTotal(int day) {
        int[] daySeries = daySeries(day);
        int dayTotal = 0;
        for (int value : daySeries) {
            dayTotal += value;
        }
        return dayTotal;
    }

    /**
     * For example, new SquatLog(new int[]{10, 12}, new int[]{15}) gives dayTotal(1) of 22 and
     * total of 37.
     */
    public int total() {
        int total = 0;
        for (int[] day : series) {
            for (int seriesValue : day) {
                total += seriesValue;
            }
        }
        return total;
    }
}

/*
 * Calendar-based helpers for fields of the current date and for day differences between two Dates
 * in the default time zone. getDaysBetween and getDayOfYearDifference build the same whole-day
 * count from years and day-of-year; getDaysBetween then adjusts it by time of day and can return a
 * fraction of a day. daysBetween forwards to getDayOfYearDifference, and the formatTime overloads
 * forward to TimeFormatter.
 */
package com.pellerex.hst.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static int getYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }
    public static int getMonth(){
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
    public static int getDayOfMonth(){
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
    public static int getHour(){
        // Calendar.HOUR is the 12-hour field, ranging 0 to 11.
        return Calendar.getInstance().get(Calendar.HOUR);
    }
    public static int getMinute(){
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static float getDaysBetween(Date d1, Date d2) {
        int day = 0;
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        int y1 = c1.get(Calendar.DAY_OF_YEAR);
        int y2 = c2.get(Calendar.DAY_OF_YEAR);
        int h1 = c1.get(Calendar.HOUR_OF_DAY);
        int h2 = c2.get(Calendar.HOUR_OF_DAY);
        int year1 = c1.get(Calendar.YEAR);
        int year2 = c2.get(Calendar.YEAR);
        int min1 = c1.get(Calendar.MINUTE);
        int min2 = c2.get(Calendar.MINUTE);
        if (year1 != year2) {
            // Adds the length of each year from year1 up to, but not including, year2. From the
            // last day of a 365-day year to the first day of the next, this gives 365 + (1 - 365)
            // = 1.
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    day = day + 366;
                } else {
                    day = day + 365;
                }
            }
            day = day + (y2 - y1);

        } else {
            day = y2 - y1;
        }
        // One day is dropped when d1's time of day is later than d2's, so only full 24-hour
        // periods count as days.
        if (h1 > h2 || (h1 == h2 && min1 > min2)) {
            day--;
        }
        // Less than a day apart: hours divided by 24. For 22:00 to 02:00 the next day, d = 2 - 22
        // + 24 = 4, giving 4/24 ≈ 0.167; a later minute in d1 takes off one more hour.
        if (day == 0) {
            int d = h2 - h1;
            if (y2 != y1) {
                d += 24;
            }

            float dd = (float) d;
            if (min1 > min2) {
                dd--;
            }
            dd /= 24;
            return dd;
        } else if (day > 0) {
            return day;
        } else {
            // A negative count, where d2 is before d1, is returned as 0.
            return 0;
        }
    }
    /** 从 d1 到 d2 相差的日历天数。 */
    public static int daysBetween(Date d1, Date d2) {
        return getDayOfYearDifference(d1, d2);
    }

    /** A comment's time as the lists show it ("刚刚", "3分钟前", ...). */
    public static String formatTime(long time) {
        return TimeFormatter.formatTime(time);
    }

    public static String formatTime(String time) {
        return TimeFormatter.formatTime(time);
    }

    public static int getDayOfYearDifference(Date d1, Date d2) {
        int day = 0;
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        int y1 = c1.get(Calendar.DAY_OF_YEAR);
        int y2 = c2.get(Calendar.DAY_OF_YEAR);
        int h1 = c1.get(Calendar.HOUR_OF_DAY);
        int h2 = c2.get(Calendar.HOUR_OF_DAY);
        int year1 = c1.get(Calendar.YEAR);
        int year2 = c2.get(Calendar.YEAR);
        int min1 = c1.get(Calendar.MINUTE);
        int min2 = c2.get(Calendar.MINUTE);
        // No time-of-day adjustment here. When year1 is after year2 the loop adds nothing, and
        // only the day-of-year difference remains.
        if (year1 != year2) {
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    day = day + 366;
                } else {
                    day = day + 365;
                }
            }
            day = day + (y2 - y1);

        } else {
            day = y2 - y1;
        }
       return day;
    }
}

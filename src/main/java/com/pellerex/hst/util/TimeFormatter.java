/*
 * Turns a post or comment time into text relative to the current clock. Every public method
 * reduces its input to epoch milliseconds, through parse for text and toMillis for numbers, then
 * calls relative, and formatTime differs only by adding HH:mm to month and year dates. Text that
 * parse cannot read is returned unchanged, and null becomes "".
 */
package com.pellerex.hst.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of posts and comments as the lists show them: 刚刚, N分钟前, N小时前, 昨天 HH:mm,
 * N天前 (within a week), then MM-dd this year and yyyy-MM-dd before. Times come as
 * "yyyy-MM-dd HH:mm:ss" text or as epoch milliseconds (seconds are taken as well).
 */
public final class TimeFormatter {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeFormatter() {
    }

    public static String format(String time) {
        Long millis = parse(time);
        return millis == null ? nullToEmpty(time) : relative(millis, false);
    }

    public static String format(long time) {
        return relative(toMillis(time), false);
    }

    /** As {@link #format(String)}, with the time of day on dates (details pages). */
    public static String formatTime(String time) {
        Long millis = parse(time);
        return millis == null ? nullToEmpty(time) : relative(millis, true);
    }

    public static String formatTime(long time) {
        return relative(toMillis(time), true);
    }

    public static String formatCommentTime(String time) {
        return format(time);
    }

    private static String relative(long millis, boolean withTime) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        // A time in the future gives a negative diff and also shows as 刚刚.
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        // Hours are shown only for times on today's date: 23:30 the day before, seen at 01:00, is
        // 1.5 hours old but falls through to the 昨天 case.
        if (diff < DAY && sameDay(millis, now)) return diff / HOUR + "小时前";
        // Compares with the date 24 hours before now, so this means the previous calendar date,
        // not the last 24 hours.
        if (sameDay(millis, now - DAY)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        // Only times before yesterday get here, yet diff / DAY can still be 1: 22:00 two dates
        // back, seen at 14:00, is 40 hours old, giving 1, which max lifts to 2.
        if (diff < 7 * DAY) return Math.max(2, diff / DAY) + "天前";
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Years are compared on the calendar, so a date of the previous year keeps its year even
        // when it is only weeks old.
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        String pattern = (thisYear ? "MM-dd" : "yyyy-MM-dd") + (withTime ? " HH:mm" : "");
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static boolean sameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** Epoch seconds (10 digits) to milliseconds. */
    private static long toMillis(long time) {
        // Values below 100,000,000,000 are taken as seconds: 1,700,000,000 becomes
        // 1,700,000,000,000, while a 13-digit millisecond value passes through as is.
        return time < 100_000_000_000L ? time * 1000L : time;
    }

    private static Long parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        String text = time.trim();
        // Digit-only text is an epoch number; one too long for a long fails to parse and yields
        // null.
        if (text.matches("\\d+")) {
            try {
                return toMillis(Long.parseLong(text));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Patterns go from the most to the least detailed, and non-lenient parsing makes
        // out-of-range fields fail instead of rolling over into the next unit.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                Date date = format.parse(text);
                if (date != null) return date.getTime();
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}

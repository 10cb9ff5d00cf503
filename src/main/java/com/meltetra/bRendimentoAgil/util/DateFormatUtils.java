/*
 * Formats and parses Joda date-times as text in day/month/year patterns, optionally with a 24-hour
 * time, always in the device's default time zone. Every DateTime path goes through
 * formatWithPattern or parseWithPattern, which build a new formatter on each call. LocalDate
 * parsing and the hour:minute rendering of a LocalTime use formatters of their own.
 */
package com.meltetra.bRendimentoAgil.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.PeriodFormatterBuilder;

public class DateFormatUtils {

    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private static final String DATE_TIME_FORMAT = DATE_FORMAT + " HH:mm:ss";

    /**
     * Holds the full date-and-time pattern shared by parseDefault, formatDefault and
     * formatDefaultPattern.
     */
    private static final String EMPTY_PATTERN = DATE_TIME_FORMAT;

    private static String formatWithPattern(DateTime date, String pattern) {
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.getDefault()).print(date);
    }

    public static DateTime parseDefault(String date) {
        return parseWithPattern(date, EMPTY_PATTERN);
    }

    public static String formatDefault(DateTime date) {
        return formatWithPattern(date, EMPTY_PATTERN);
    }

    /**
     * Any exception while parsing returns the current time instead of propagating, so a result
     * equal to now may come from a malformed input.
     */
    private static DateTime parseWithPattern(String date, String pattern) {
        try {
            return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.getDefault()).parseDateTime(date);
        } catch (Exception e) {
            return DateTime.now();
        }
    }

    public static String formatDate(DateTime date) {
        return formatWithPattern(date, DATE_FORMAT);
    }

    public static String formatWith(DateTime date, String pattern) {
        return formatWithPattern(date, pattern);
    }

    private static final String EMPTY_TIME_PATTERN = DATE_FORMAT;

    /**
     * Turns milliseconds since midnight into a period normalized into hours and minutes and prints
     * both padded to two digits. Seconds and millis are dropped, so 09:05:30 prints as "09:05" and
     * 18:00 as "18:00".
     */
    public static String formatTime(LocalTime localTime) {
        return new PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendHours()
                .appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendMinutes()
                .toFormatter()
                .print(Period.millis(localTime.getMillisOfDay()).normalizedStandard());
    }

    /**
     * Uses the date-only dd/MM/yyyy pattern; unlike parseWithPattern, a mismatched string throws
     * from Joda instead of falling back to now.
     */
    public static LocalDate parseLocalDate(String localeDate) {
        return LocalDate.parse(localeDate, DateTimeFormat.forPattern(EMPTY_TIME_PATTERN));
    }

    public static String formatDefaultPattern(DateTime date) {
        return formatWithPattern(date, EMPTY_PATTERN);
    }
}

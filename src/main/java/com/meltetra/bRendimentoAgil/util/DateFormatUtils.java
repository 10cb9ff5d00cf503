package com.meltetra.bRendimentoAgil.util;

import org.joda.time.d0;
import org.joda.time.w;

public class DateFormatUtils {

    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private static final String DATE_TIME_FORMAT = DATE_FORMAT + " HH:mm:ss";

    private static final String EMPTY_PATTERN = "";

    private static String formatWithPattern(org.joda.time.c date, String pattern) {
        return org.joda.time.format.a.f(pattern).T(org.joda.time.i.n()).v(date);
    }

    public static org.joda.time.c parseDefault(String date) {
        return parseWithPattern(date, EMPTY_PATTERN);
    }

    public static String formatDefault(org.joda.time.c date) {
        return formatWithPattern(date, EMPTY_PATTERN);
    }

    private static org.joda.time.c parseWithPattern(String date, String pattern) {
        try {
            return org.joda.time.format.a.f(pattern).T(org.joda.time.i.n()).n(date);
        } catch (Exception e) {
            return org.joda.time.c.G1();
        }
    }

    public static String formatDate(org.joda.time.c date) {
        return formatWithPattern(date, DATE_FORMAT);
    }

    public static String formatWith(org.joda.time.c date, String pattern) {
        return formatWithPattern(date, pattern);
    }

    private static final String EMPTY_TIME_PATTERN = "";

    public static String formatTime(w localTime) {
        return new org.joda.time.format.r()
                .L()
                .K(2)
                .h()
                .u(":")
                .L()
                .K(2)
                .l()
                .R()
                .m(d0.x0(localTime.U()).D0());
    }

    public static org.joda.time.v parseLocalDate(String localeDate) {
        return org.joda.time.v.j1(localeDate, org.joda.time.format.a.f(EMPTY_TIME_PATTERN));
    }

    public static String formatDefaultPattern(org.joda.time.c date) {
        return formatWithPattern(date, EMPTY_PATTERN);
    }
}

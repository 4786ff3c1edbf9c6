// Stand-in for the datepicker demo library (com.liuwan.demo.datepicker, never published): date text <-> epoch ms.
package com.liuwan.demo.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** "yyyy-MM-dd HH:mm" with time, "yyyy-MM-dd" without. */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_WITH_TIME = "yyyy-MM-dd HH:mm";

    private DateFormatUtils() {
    }

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(pattern(isPreciseTime), Locale.CHINA).format(new Date(timestamp));
    }

    /** @return the time in ms, or 0 when the text does not start with a date of that form */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            return new SimpleDateFormat(pattern(isPreciseTime), Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    private static String pattern(boolean isPreciseTime) {
        return isPreciseTime ? DATE_FORMAT_PATTERN_WITH_TIME : DATE_FORMAT_PATTERN;
    }
}

package com.galrito.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    /** Formats date with a SimpleDateFormat pattern, e.g. "MM月dd日 HH:mm". */
    public static String formatDateByFormat(Date date, String format) {
        // A new formatter each call, since SimpleDateFormat is not thread-safe; a null date
        // throws.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}

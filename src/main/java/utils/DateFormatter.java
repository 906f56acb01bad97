/*
 * Formats epoch milliseconds with a pattern. It builds a new SimpleDateFormat on each call, in the
 * default locale and time zone.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /** The time in milliseconds as text in the pattern, e.g. "yyyy/MM/dd". */
    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}

package utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }
}

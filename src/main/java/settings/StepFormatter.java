/*
 * Formats with US grouping, so the separator is a comma on every device.
 */
package settings;

import java.util.Locale;

public class StepFormatter {

    /** A step count as shown, with thousands separators: 12345 gives "12,345". */
    public static String format(int steps) {
        return String.format(Locale.US, "%,d", steps);
    }
}

/*
 * Builds the label-plus-degrees text for a coordinate: the sign picks the hemisphere label, and
 * the number is printed without its sign.
 */
package location;

import android.content.Context;

import com.pelrara.compasss.R;

import java.util.Locale;

/**
 * Coordinate text: a two-character label (东经/西经 for kind 1, longitude; 北纬/南纬 for kind 0,
 * latitude) followed by the value in degrees.
 */
public class CoordinateFormatter {

    public static String format(Context context, double value, int kind) {
        int label;
        // Any kind other than 1 is treated as latitude.
        if (kind == 1) {
            label = value < 0 ? R.string.coordinate_west : R.string.coordinate_east;
        } else {
            label = value < 0 ? R.string.coordinate_south : R.string.coordinate_north;
        }
        // Prints six decimals with a dot in every locale: -116.4 with kind 1 gives the west label,
        // then "116.400000°".
        return context.getString(label) + String.format(Locale.US, "%.6f°", Math.abs(value));
    }
}

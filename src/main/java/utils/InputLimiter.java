/*
 * Installs a length filter on a text field that trims input running over the cap and shows the
 * message as a toast.
 */
package utils;

import android.text.InputFilter;
import android.widget.EditText;

import util.ToastUtils2;

/**
 * Caps the length of a field; input past the cap is cut and the message shown.
 */
public class InputLimiter {

    public static void limit(EditText editText, int max, String message) {
        // Replaces any filters the field already had.
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Room is the cap minus what remains after the replaced span. With max 10, 8
            // characters present and a 5-character paste, room is 2, so only the first 2 pasted
            // characters stay.
            int room = max - (dest.length() - (dend - dstart));
            if (room >= end - start) {
                // Null keeps the input unchanged.
                return null;
            }
            ToastUtils2.show(editText.getContext(), message);
            return room <= 0 ? "" : source.subSequence(start, start + room);
        }});
    }
}

/*
 * Checks that shared storage is mounted, makes sure the folder exists and writes the bitmap to a
 * file named by the time.
 */
package util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Saves a picture into the device's shared Pictures folder.
 */
public class ImageSaver {

    /** The saved file's path, or null when there is no shared storage or the file could not be written. */
    public static String save(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is ignored; if the folder is still missing, opening the file fails and null
        // is returned.
        dir.mkdirs();
        // Named from the milliseconds and the format's lowercase name, such as IMG_<millis>.png
        // for PNG; two saves in the same millisecond share one name.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "." + format.name().toLowerCase(Locale.ROOT));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100, which PNG ignores; when compress returns false the method also gives
            // null.
            return bitmap.compress(format, 100, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}

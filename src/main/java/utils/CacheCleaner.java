/*
 * Small helpers over java.io.File: create a file or folder, list a folder's files, read a
 * modification time, and delete recursively. Failures come back as false or as an empty list.
 */
package utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Files of the app's caches: the album folder and the shots in it.
 */
public class CacheCleaner {

    /** Creates the empty file; false when it cannot be made. */
    public static boolean createFile(File file) {
        try {
            // Also returns false when the file already exists.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean createDir(File dir) {
        // Returns false when the folder already exists, as well as on failure.
        return dir.mkdirs();
    }

    /** The files in the folder, newest name first; empty when there is no such folder. */
    public static List<File> listFiles(String dir) {
        List<File> files = new ArrayList<>();
        // Only plain files pass the filter, so subfolders are left out. A null result means the
        // folder is missing or cannot be read.
        File[] found = new File(dir).listFiles(File::isFile);
        if (found != null) {
            Collections.addAll(files, found);
            // File compares by path name, so reverse order puts "b.jpg" before "a.jpg".
            files.sort(Collections.reverseOrder());
        }
        return files;
    }

    public static long getModifiedTime(File file) {
        // Returns zero when the file does not exist.
        return file.lastModified();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean deleteFile(File file) {
        // Null for a plain file, so the recursion stops there. Children go first so the folder is
        // empty by the time it is deleted, and only that last delete's result is returned.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}

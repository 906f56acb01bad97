/*
 * Opens the step database named by the StepConfig, looks up the row for today's key from
 * AppSettings and wraps its count in a StepResult.
 */
package counter;

import android.content.Context;
import android.database.Cursor;

import record.StepResult;
import settings.AppSettings;
import settings.StepConfig;
import storage.StepStorage;

/**
 * Reads today's stored step count.
 */
public class StepCounter {
    private final Context context;

    public StepCounter(Context context) {
        this.context = context;
    }

    /** Today's count in the configured database, or null when none is stored. */
    public StepResult readSteps(StepConfig config) {
        // Try-with-resources closes the cursor and then the storage even when the query throws, so
        // each call opens and releases its own database.
        try (StepStorage storage = new StepStorage(context, config.getDatabaseName());
             Cursor cursor = storage.getReadableDatabase().rawQuery(
                     "SELECT count FROM step WHERE day = ?", new String[]{AppSettings.getStepKey()})) {
            // Only the first matching row is read, with its count taken as text; when no row
            // matches, the result is null.
            return cursor.moveToFirst() ? new StepResult(cursor.getString(0)) : null;
        }
    }
}

/*
 * Defines an SQLite helper at schema version 1 with a single step table. The static saveStepCount
 * opens the current user's file, writes one row and closes the file again.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.base.BaseApplication;

import settings.StepConfig;

/**
 * A user's step database: one count per key (the day).
 */
public class StepStorage extends SQLiteOpenHelper {

    public StepStorage(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because day is the primary key, a second save for the same day collides with the first.
        db.execSQL("CREATE TABLE step (day TEXT PRIMARY KEY, count INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Keeps the count under the key in the logged-in user's database. */
    public static void saveStepCount(String key, int count) {
        // Opens and closes the database on every call.
        try (StepStorage storage = new StepStorage(BaseApplication.getAppContext(), StepConfig.getInstance().getDatabaseName())) {
            // INSERT OR REPLACE overwrites the day's earlier count instead of adding to it; the
            // bound arguments keep the key out of the SQL text.
            storage.getWritableDatabase().execSQL("INSERT OR REPLACE INTO step (day, count) VALUES (?, ?)", new Object[]{key, count});
        }
    }
}

/*
 * Works as a lazily created singleton. The constructor loads both speeds from the app_settings
 * file, the getters and setters touch memory only, and sync or reset write back. isSpeedEnabled
 * reads storage on each call.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.base.BaseApplication;

import utils.DateFormatter;

/**
 * The dashboard's settings: the highest speed and the average speed (stored under the keys
 * maxTemperature and averageTemperature) and whether speed is shown. Set values are held here and
 * written to SharedPreferences on sync(), so they last across starts.
 */
public class AppSettings {
    private static AppSettings instance;
    private float maxSpeed;
    private float averageSpeed;

    private AppSettings() {
        maxSpeed = prefs().getFloat("maxTemperature", 0);
        averageSpeed = prefs().getFloat("averageTemperature", 0);
    }

    /**
     * synchronized, so two threads cannot each build an instance with its own values.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /** The key of today's step count, in the step messages and the step database: the date. */
    public static String getStepKey() {
        // Read at call time, so a call after midnight gives the next day's key.
        return DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public boolean isSpeedEnabled() {
        // Reads true when never set.
        return prefs().getBoolean("speedEnabled", true);
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(float averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    /** Writes the set values to storage. */
    public void sync() {
        // apply writes in the background; the values in memory are already current.
        prefs().edit().putFloat("maxTemperature", maxSpeed)
                .putFloat("averageTemperature", averageSpeed).apply();
    }

    /** Forgets every setting, as at logout. */
    public void reset() {
        maxSpeed = 0;
        averageSpeed = 0;
        // Clears the whole file, speedEnabled included, which then reads true again.
        prefs().edit().clear().apply();
    }
}

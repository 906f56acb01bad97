/*
 * A foreground service that keeps a daily step total from the cumulative step counter sensor and
 * serves it over a Messenger. onCreate shows the notification, loads the stored total for the
 * current day key and registers the listener. Each sensor event rebases the count if the day
 * changed, updates steps and writes it through StepStorage. Clients bind, send what=0 with replyTo
 * set, and receive what=1 with the count. The handler and the sensor callbacks both run on the
 * main thread, so they share steps without locking.
 */
package com.yy.dashboard.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.app.NotificationCompat;

import com.yy.dashboard.R;

import counter.StepCounter;
import record.StepResult;
import settings.AppSettings;
import settings.StepConfig;
import storage.StepStorage;
import util.Logger;

/**
 * The step counter, in the foreground: counts today's steps from the step counter sensor, keeps
 * them in the user's step database, and answers each what=0 message with what=1 carrying the
 * count under AppSettings.getStepKey().
 */
public class StepService extends Service implements SensorEventListener {
    private static final String CHANNEL = "step";

    private SensorManager sensorManager;
    private String day;
    private int steps;
    /** The sensor's reading that today's count starts from; -1 until the first reading. */
    private float start = -1;

    /**
     * Runs on the main looper, the same thread that updates steps. The bundle key is the current
     * day key, so a client must read with that same key. A message with a null replyTo throws
     * NullPointerException here, which the RemoteException catch does not cover.
     */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            Message reply = Message.obtain(null, 1);
            Bundle data = new Bundle();
            data.putInt(AppSettings.getStepKey(), steps);
            reply.setData(data);
            try {
                msg.replyTo.send(reply);
            } catch (RemoteException e) {
                Logger.log("step reply: " + e.getMessage());
            }
        }
        // Returning true marks every message as handled, including other what values, which get no
        // reply.
        return true;
    }));

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26; older versions build the notification
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL, getString(R.string.step_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.step_counting))
                .build();
        // Startup order is notification, then startForeground, then the stored count, then the
        // sensor listener.
        startForeground(1, notification);
        day = AppSettings.getStepKey();
        StepResult stored = new StepCounter(this).readSteps(StepConfig.getInstance());
        // A null record starts the count at 0. A non-numeric stored string throws
        // NumberFormatException and aborts onCreate.
        steps = stored == null ? 0 : Integer.parseInt(stored.getSteps());
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without a step counter sensor nothing is registered, and replies keep sending the stored
        // total.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /** The sensor counts steps since boot: today's count goes on from where it stood. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // When the day key changes, steps and start are reset, so the next block rebases the count
        // to 0 from the current reading.
        if (!day.equals(AppSettings.getStepKey())) {
            day = AppSettings.getStepKey();
            steps = 0;
            start = -1;
        }
        // Example: a stored count of 500 and a first reading of 12000 give start 11500 and steps
        // 500. A later reading of 12010 gives 510, so today's count continues from the stored
        // value.
        if (start < 0) {
            start = event.values[0] - steps;
        }
        // The float difference is truncated to int, and the count is saved on every event.
        steps = (int) (event.values[0] - start);
        StepStorage.saveStepCount(day, steps);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}

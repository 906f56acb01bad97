/*
 * Base activity with small window helpers. showToast passes the text to ToastUtils2 with this
 * activity as context, setupWindow lays the content under a transparent status bar,
 * applyFullScreen hides the bar, and setLightStatusBar turns its icons dark.
 */
package com.yy.base;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import util.ToastUtils2;

/**
 * The activity base: toasts and the status bar helpers of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    public void showToast(String message) {
        ToastUtils2.show(this, message);
    }

    /**
     * Draws the content under a transparent status bar.
     */
    public void setupWindow() {
        Window window = getWindow();
        // The transparent color set next only takes effect when the window draws the system bar
        // backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // This replaces the decor flags rather than adding to them, so setLightStatusBar has to
        // run after it to keep the light flag.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void applyFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Dark status bar icons for a light page.
     */
    public void setLightStatusBar() {
        View decor = getWindow().getDecorView();
        // ORs onto the existing flags so the layout flags from setupWindow survive.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

/*
 * Lets the app be started from a plain main method: main runs the Run test through JUnitCore,
 * prints any failure traces and exits with 0 or 1. Run starts an AppServer and points
 * ServerConfig.bootUrl at it. It then builds the activity named by the package's launch intent and
 * idles the main looper. Finally it prints the view tree, plus that of any dialog still showing,
 * and writes both into one PNG.
 */
package com.pelrara.compasss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import appserver.AppServer;
import config.ServerConfig;

/**
 * Starts the app as a tap on its icon would: the server replacement on 127.0.0.1, the app's
 * setting pointed at it, the launcher activity under Robolectric; prints the view tree and writes
 * target/start.png.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw produce real pixels. The qualifiers fix a 360 × 640 dp
     * screen at xhdpi (twice the dp), giving 720 × 1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void start() throws Exception {
            // Port 0 is passed, and the address actually used is read back through bootUrl.
            AppServer server = new AppServer(0);
            ServerConfig.bootUrl = server.bootUrl();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The class comes from the launch intent, so whichever activity the manifest marks as
            // launcher is the one built.
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, launch).setup().visible().get();
            // Idling runs posted start-up work, such as a dialog shown after launch, before the
            // tree is read and drawn.
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            System.out.println("== " + cls.getName());
            print(decor, "");
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shot);
            decor.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View dialogDecor = dialog.getWindow().getDecorView();
                System.out.println("== dialog " + dialog.getClass().getName());
                print(dialogDecor, "");
                // The dialog is drawn bottom-aligned by shifting the canvas down by the height
                // difference; for example, a 1280-pixel screen and a 400-pixel dialog start it at
                // y 880.
                canvas.translate(0, decor.getHeight() - dialogDecor.getHeight());
                dialogDecor.draw(canvas);
            }
            // FileOutputStream does not create folders, so the target directory must already
            // exist.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");
            server.stop();
        }

        /**
         * Prints one line per view, depth-first, with children indented two more spaces. Each line
         * gives the class, the resource entry name, the text for TextViews, the on-screen bounds,
         * and "(hidden)" when the view is not VISIBLE.
         */
        private static void print(View view, String indent) {
            Rect bounds = new Rect();
            view.getGlobalVisibleRect(bounds);
            // Views without an id print no name, since there is no resource entry to look up for
            // View.NO_ID.
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + bounds.toShortString()
                    + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}

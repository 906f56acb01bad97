/*
 * Drives EditPictureActivity, each time opened on a fresh JPEG that is planted in the album folder
 * and passed in the cache_file_path extra, as the camera screen passes it. The tests read the
 * overlay, switch the text colour group and save into the shared Pictures folder after answering
 * the storage permission request. They also check that back removes the cached shot and that the
 * altitude lock follows the VIP state. A save needs both a granted answer and an external storage
 * state of mounted, which the tests set through ShadowEnvironment.
 */
package com.yy.location_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.yy.location_camera.ui.EditPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The photo editor: the shot with its overlay, the text colours and saving the composed picture.
 */
public class EditPictureActivityTest extends CameraTestBase {

    /**
     * The file last handed to the editor, kept so tests can check whether the editor removed it or
     * left it.
     */
    private File shot;

    private EditPictureActivity open() throws Exception {
        // The name follows the camera's timestamp pattern; calling open() twice in one test
        // rewrites this same file.
        shot = shot("2024-05-01-10-00-00-000.jpg", System.currentTimeMillis());
        Intent intent = new Intent(app, EditPictureActivity.class).putExtra("cache_file_path", shot.getPath());
        EditPictureActivity editor = Robolectric.buildActivity(EditPictureActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    private static File pictures() {
        // The public Pictures folder, where the composed picture is expected; the counts below
        // assume it starts each test empty.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private static int icon(TextView view) {
        // Index 0 is the start (left) compound drawable; the shadow reports the resource id it was
        // created from, so icons are compared by id.
        Drawable start = view.getCompoundDrawables()[0];
        return shadowOf(start).getCreatedFromResId();
    }

    @Test
    public void editorShowsTheOverlayAndSavesTheComposedPicture() throws Exception {
        session(null);
        EditPictureActivity editor = open();
        // timeStampTv is expected to hold the date and dataStampTv the HH:mm time.
        assertEquals(today(), editor.binding.timeStampTv.getText().toString());
        assertTrue(editor.binding.dataStampTv.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("东经：116.397000°", editor.binding.longitudeTv.getText().toString());
        assertEquals("北纬：39.908000°", editor.binding.latitudeTv.getText().toString());
        assertEquals("北京市东城区正义路", editor.binding.addressTv.getText().toString());
        assertEquals("晴 18℃", editor.binding.temperatureTv.getText().toString());

        // Without a mounted state the save fails, as the second half of the denial test shows with
        // MEDIA_UNMOUNTED.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        editor.binding.savePhotoTv.performClick();
        answer(editor, true);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        assertEquals(1, pictures().list().length);
        // The composed picture is saved as .jpeg, and the cached .jpg shot must still exist after
        // saving.
        assertTrue(pictures().listFiles()[0].getName().endsWith(".jpeg"));
        assertTrue(shot.exists());
    }

    @Test
    public void colourGroupSwitchesTextBackgroundAndIcons() throws Exception {
        EditPictureActivity editor = open();
        // Black text pairs with the white bottom background and the _hei icon set; white text
        // pairs with the black background and the plain icons.
        editor.binding.textColorRg.check(R.id.blackRb);
        assertEquals(editor.getColor(R.color.location_text_black), editor.binding.addressTv.getCurrentTextColor());
        assertEquals(R.drawable.bg_white_bottom, shadowOf(editor.binding.bottomShadowView.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.cebian_jindu_hei, icon(editor.binding.latitudeTv));
        assertEquals(R.mipmap.cebian_haiba2_hei, icon(editor.binding.textViewHaiba));
        assertEquals(R.mipmap.cebiao_wendu_hei, icon(editor.binding.temperatureTv));
        assertEquals(R.mipmap.cebiao_shijian_hei, icon(editor.binding.timeStampTv));
        assertEquals(R.mipmap.cebiao_dizhi_hei, icon(editor.binding.addressTv));

        editor.binding.textColorRg.check(R.id.whiteRb);
        assertEquals(editor.getColor(R.color.location_text_white), editor.binding.longitudeTv.getCurrentTextColor());
        assertEquals(R.drawable.bg_black_bottom, shadowOf(editor.binding.bottomShadowView.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.cebiao_jindu, icon(editor.binding.longitudeTv));
        assertEquals(R.mipmap.cebiao_dizhi, icon(editor.binding.addressTv));
    }

    @Test
    public void deniedStorageSavesNothingAndAFailedSaveSaysSo() throws Exception {
        EditPictureActivity editor = open();
        editor.binding.savePhotoTv.performClick();
        // A denied answer must leave the editor open and write nothing into Pictures.
        answer(editor, false);
        assertFalse(editor.isFinishing());
        assertEquals(0, pictures().list().length);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        editor.binding.savePhotoTv.performClick();
        answer(editor, true);
        // With storage unmounted the save reports 保存失败, yet the editor still finishes.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backOrTheBackKeyDropsTheCachedShot() throws Exception {
        EditPictureActivity editor = open();
        // Both the back button and the back key must finish the editor and delete the cached shot.
        editor.binding.backIv.performClick();
        assertTrue(editor.isFinishing());
        assertFalse(shot.exists());

        // Reopening rewrites the shot, so the key path is checked on a file that exists again.
        editor = open();
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(editor.isFinishing());
        assertFalse(shot.exists());
    }

    @Test
    public void altitudeReplacesTheLockForVipUsers() throws Exception {
        session(null);
        // Before any login the altitude stays hidden behind the lock picture.
        assertEquals(View.VISIBLE, open().binding.suoHaibaPicture.getVisibility());
        startAndLogin("13700000006");
        buyVip();
        // Opened after a VIP purchase, the editor hides the lock and shows the fix altitude, 43.5
        // as 43.5m.
        EditPictureActivity editor = open();
        assertEquals(View.GONE, editor.binding.suoHaibaPicture.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.altitudeTv.getVisibility());
        assertEquals("43.5m", editor.binding.altitudeTv.getText().toString());
    }
}

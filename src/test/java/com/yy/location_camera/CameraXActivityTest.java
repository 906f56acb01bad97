/*
 * Drives CameraXActivity under Robolectric after the base class has emptied the session. The tests
 * cover the overlay text from a full or partial session and the shutter writing a JPEG into the
 * album folder. They check that the shutter then starts EditPictureActivity with the file's path,
 * that a quick second tap is ignored, and that a failed capture shows a toast. They also cover the
 * aspect-ratio choice. Each test builds a fresh activity and idles before reading the binding's
 * views.
 */
package com.yy.location_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import androidx.camera.core.AspectRatio;

import com.yy.location_camera.ui.CameraXActivity;
import com.yy.location_camera.ui.EditPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import location.SessionCleaner;

/**
 * The camera screen: the overlay from the location session, the shutter and the editor it opens.
 */
public class CameraXActivityTest extends CameraTestBase {

    /**
     * setup() runs create, start and resume; the idle afterwards lets posted overlay updates land
     * before the caller reads text.
     */
    private CameraXActivity open() {
        CameraXActivity camera = Robolectric.buildActivity(CameraXActivity.class).setup().get();
        idle();
        return camera;
    }

    @Test
    public void shutterSavesAShotIntoTheAlbumAndOpensTheEditor() throws Exception {
        session(null);
        // Keeps the controller, unlike open(), so the test can destroy the activity at the end and
        // check its executor.
        ActivityController<CameraXActivity> controller = Robolectric.buildActivity(CameraXActivity.class).setup();
        CameraXActivity camera = controller.get();
        idle();
        assertTrue((camera.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(today(), camera.binding.dataTv.getText().toString());
        assertTrue(camera.binding.timeTv.getText().toString().matches("\\d\\d:\\d\\d"));
        // Coordinates are expected with six decimals behind a hemisphere label, so 116.397 becomes
        // 东经：116.397000°.
        assertEquals("东经：116.397000°", camera.binding.dongjinTv.getText().toString());
        assertEquals("北纬：39.908000°", camera.binding.beiweiTv.getText().toString());
        assertEquals("43.5m", camera.binding.shuzhiHaibaTv.getText().toString());
        assertEquals("北京市东城区正义路", camera.binding.dizhiTv.getText().toString());
        assertEquals("晴 18℃", camera.binding.tianqiTv.getText().toString());

        camera.binding.takePhotoIv.performClick();
        idle();
        Intent edit = started();
        assertEquals(EditPictureActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the shot's path in the cache_file_path extra, and the file must sit
        // directly inside the album folder.
        File photo = new File(edit.getStringExtra("cache_file_path"));
        assertEquals(albumDir(), photo.getParentFile());
        // A four-digit year, five two-digit fields and three milliseconds digits, e.g.
        // 2024-05-01-10-00-00-000.jpg.
        assertTrue(photo.getName().matches("\\d{4}(-\\d\\d){5}-\\d{3}\\.jpg"));
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        // FF D8 is the JPEG start-of-image marker, so the file must hold JPEG data and not just
        // carry a .jpg name.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        camera.binding.backIv.performClick();
        assertTrue(camera.isFinishing());
        controller.destroy();
        // Destroying the activity must also shut down the executor used for capture.
        assertTrue(camera.cameraExecutor.isShutdown());
    }

    @Test
    public void fastTapsTakeOneShot() {
        CameraXActivity camera = open();
        // The second tap comes with no time passed and must not add a file; after 600 ms in all, a
        // third tap is taken again.
        camera.binding.takePhotoIv.performClick();
        camera.binding.takePhotoIv.performClick();
        idle();
        assertEquals(1, albumDir().list().length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        camera.binding.takePhotoIv.performClick();
        idle();
        assertEquals(2, albumDir().list().length);
    }

    @Test
    public void aFailedCaptureToastsAndStays() throws Exception {
        CameraXActivity camera = open();
        // A plain file under the album folder's name makes writing the shot fail.
        albumDir().delete();
        albumDir().createNewFile();
        camera.binding.takePhotoIv.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Photo capture failed: "));
        // After a failed capture no editor may be started and the camera stays open.
        assertNull(started());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void overlayAddressComesFromTheFixElseTheSession() throws Exception {
        SessionCleaner.getInstance().saveAddress("上海市黄浦区");
        CameraXActivity camera = open();
        // Without a fix, the coordinates and the weather show dash placeholders, while the saved
        // session address still shows.
        assertEquals("经度：--", camera.binding.dongjinTv.getText().toString());
        assertEquals("上海市黄浦区", camera.binding.dizhiTv.getText().toString());
        assertEquals("天气：--", camera.binding.tianqiTv.getText().toString());

        // A fix that carries its own address wins over the session address that session() saves.
        session("北京市东城区东长安街");
        assertEquals("北京市东城区东长安街", open().binding.dizhiTv.getText().toString());
    }

    @Test
    public void aspectRatioPicksTheNearerOfFourThirdsAndSixteenNinths() {
        CameraXActivity camera = open();
        // 1080x2400 is about 2.22, which is 0.44 from 16/9 and 0.89 from 4/3, so 16:9 wins;
        // swapping width and height must give the same answer.
        assertEquals(AspectRatio.RATIO_16_9, camera.aspectRatio(1080, 2400));
        assertEquals(AspectRatio.RATIO_16_9, camera.aspectRatio(2400, 1080));
        assertEquals(AspectRatio.RATIO_4_3, camera.aspectRatio(480, 640));
        // 1400/1000 = 1.4 is 0.07 from 4/3 but 0.38 from 16/9, so 4:3.
        assertEquals(AspectRatio.RATIO_4_3, camera.aspectRatio(1000, 1400));
        assertEquals(AspectRatio.RATIO_16_9, camera.aspectRatio(0, 0));
    }
}

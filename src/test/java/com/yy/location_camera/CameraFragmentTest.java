/*
 * Tests CameraFragment, the photo album, inside a plain AppCompatActivity. Photos are written with
 * shot() under a name and a modified time, album() hosts a new fragment and idles so the list is
 * loaded, and row() reaches a day's row through the layout manager. The album groups shots by day,
 * newest day first, each in a three-column grid. Edit mode adds check marks and a delete button
 * guarded by a confirm dialog, and the camera button walks through location and camera requests
 * before opening CameraXActivity. idle, started, asked, answer and app come from CameraTestBase.
 */
package com.yy.location_camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yy.location_camera.ui.CameraFragment;
import com.yy.location_camera.ui.CameraXActivity;
import com.yy.location_camera.ui.EditPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The album (CameraFragment has no host in the code: an activity hosts it here, as a page would).
 */
public class CameraFragmentTest extends CameraTestBase {
    /**
     * The location pair, in the order the camera button asks for it.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * A fixed local time used as the shots' modified time; adding 86,400,000 ms moves it to the
     * next day.
     */
    private static final long MAY_FIRST = new GregorianCalendar(2024, Calendar.MAY, 1, 10, 0).getTimeInMillis();

    private ActivityController<AppCompatActivity> host;

    private CameraFragment album() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CameraFragment album = new CameraFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, album).commitNow();
        idle();
        return album;
    }

    private static View row(CameraFragment album, int position) {
        // Only rows that are laid out can be found; with two rows, both are.
        return album.binding.photoAlbumRv.getLayoutManager().findViewByPosition(position);
    }

    private static boolean checked(View row) {
        ImageView check = row.findViewById(R.id.checkIv);
        // A row counts as checked when its check image was loaded from the selected mipmap.
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.mipmap.ic_checkbox_select1;
    }

    @Test
    public void albumListsTheShotsAndDeletesTheSelectedOnes() throws Exception {
        File older = shot("2024-05-01-09-00-00-000.jpg", MAY_FIRST);
        File newer = shot("2024-05-02-09-00-00-000.jpg", MAY_FIRST + 86_400_000L);
        CameraFragment album = album();
        assertEquals(2, album.binding.photoAlbumRv.getAdapter().getItemCount());
        View first = row(album, 0);
        // The newer day is row 0, so the list runs newest first, and dates are formatted with
        // slashes.
        assertEquals("2024/05/02", ((TextView) first.findViewById(R.id.dateTv)).getText().toString());
        assertEquals("2024/05/01", ((TextView) row(album, 1).findViewById(R.id.dateTv)).getText().toString());
        RecyclerView grid = first.findViewById(R.id.photoAlbumRvv);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Edit mode relabels the button and shows the delete button and the check marks.
        album.binding.editTv.performClick();
        idle();
        assertEquals("完成", album.binding.editTv.getText().toString());
        assertEquals(View.VISIBLE, album.binding.deleteIv.getVisibility());
        assertEquals(View.VISIBLE, row(album, 0).findViewById(R.id.checkIv).getVisibility());
        // Tapping row 1 in edit mode checks only that row.
        row(album, 1).performClick();
        idle();
        assertTrue(checked(row(album, 1)));
        assertFalse(checked(row(album, 0)));

        album.binding.deleteIv.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请确定是否删除已选文件", ((TextView) dialog.findViewById(com.pelrara.compasss.R.id.commonContentTv)).getText().toString());
        // Confirming deletes only the checked day's file and reloads the list, leaving one row.
        dialog.findViewById(com.pelrara.compasss.R.id.commonConfirmTv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(1, album.binding.photoAlbumRv.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyAlbumShowsItsEmptyViewAndStaysOutOfEditMode() {
        CameraFragment album = album();
        // With no shots the empty view shows, and edit mode can't be entered, so delete stays
        // invisible.
        assertTrue(album.binding.photoAlbumRv.findViewById(R.id.emptyTv).isShown());
        album.binding.editTv.performClick();
        assertFalse(album.isEditMode);
        assertEquals(View.INVISIBLE, album.binding.deleteIv.getVisibility());
    }

    @Test
    public void deletingWithNothingSelectedOnlyAsks() throws Exception {
        File photo = shot("2024-05-01-09-00-00-000.jpg", MAY_FIRST);
        CameraFragment album = album();
        album.binding.editTv.performClick();
        // Delete with nothing checked only shows a toast: no dialog opens and the file stays.
        album.binding.deleteIv.performClick();
        assertEquals("请选择要删除的图片", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(photo.exists());

        // A second tap on the edit button leaves edit mode and hides delete again.
        album.binding.editTv.performClick();
        assertEquals("编辑", album.binding.editTv.getText().toString());
        assertEquals(View.INVISIBLE, album.binding.deleteIv.getVisibility());
    }

    @Test
    public void aTapOutsideEditModeOpensTheEditor() throws Exception {
        File photo = shot("2024-05-01-09-00-00-000.jpg", MAY_FIRST);
        // Outside edit mode, tapping a row opens EditPictureActivity with the photo's path in
        // "cache_file_path".
        row(album(), 0).performClick();
        Intent edit = started();
        assertEquals(EditPictureActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo.getPath(), edit.getStringExtra("cache_file_path"));
    }

    @Test
    public void theCameraButtonAsksLocationThenCameraThenOpensTheCamera() {
        CameraFragment album = album();
        album.binding.cameraFl.performClick();
        // Location is asked first; granting it leads to the camera request, and granting that
        // opens the camera.
        assertArrayEquals(LOCATION, asked(host.get()));
        answer(host.get(), true);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked(host.get()));
        answer(host.get(), true);
        assertEquals(CameraXActivity.class.getName(), started().getComponent().getClassName());

        // With both permissions already held, a second tap opens the camera without asking.
        album.binding.cameraFl.performClick();
        idle();
        assertEquals(CameraXActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aRefusedPermissionStopsTheWayToTheCamera() {
        CameraFragment album = album();
        album.binding.cameraFl.performClick();
        // Denying location ends the flow with no further request.
        answer(host.get(), false);
        assertNull(shadowOf(host.get()).peekNextStartedActivityForResult());

        // With fine location already granted, only the coarse permission is asked; a refused
        // camera afterwards opens nothing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        album.binding.cameraFl.performClick();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, asked(host.get()));
        answer(host.get(), true);
        answer(host.get(), false);
        assertNull(started());
    }

    @Test
    public void theListReloadsOnResume() throws Exception {
        CameraFragment album = album();
        // A shot added after the album loaded appears once the host resumes, because the list
        // reloads on resume.
        shot("2024-05-01-09-00-00-000.jpg", MAY_FIRST);
        host.pause().resume();
        idle();
        assertEquals(1, album.binding.photoAlbumRv.getAdapter().getItemCount());
    }
}

/*
 * Shows the photos saved in the app's album cache folder as a list, and starts the capture flow.
 * initView builds the adapter, then wires up the capture frame, the edit toggle and the delete
 * icon. onResume reloads the same folder, so new shots appear when the user comes back. The
 * capture click requests location permission with a callback that holds this fragment. The static
 * helpers let such callbacks run the camera permission request and the camera launch, and each of
 * those goes on only when isAllGranted is true.
 */
package com.yy.location_camera.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yy.base.binding.BaseFragment;
import com.yy.base.dialog.CommonDialog;
import com.yy.location_camera.R;
import com.yy.location_camera.adapter.PhotoAlbumAdapter;
import com.yy.location_camera.databinding.FragmentCameraBinding;

import java.io.File;
import java.util.List;

import callback.CameraPermissionCallback;
import callback.LocationPermissionCallback;

import album.AlbumPathProvider;

import permission.PermissionHelper;

import utils.CacheCleaner;

public class CameraFragment extends BaseFragment<FragmentCameraBinding> {
    /**
     * True while the list is in selection mode. toggleEditMode flips it and onItemClick reads it,
     * so it must stay in step with the adapter's selection mode.
     */
    public boolean isEditMode = false;
    public PhotoAlbumAdapter photoAlbumAdapter;

    //初始化相册列表
    public final void initPhotoList() {
        photoAlbumAdapter = new PhotoAlbumAdapter(activity);
        // The empty view is inflated against the RecyclerView without attaching it, so the adapter
        // can show it when the file list has no items.
        photoAlbumAdapter.setEmptyView(LayoutInflater.from(activity)
                .inflate(R.layout.layout_photo_list_empty, binding.photoAlbumRv, false));
        binding.photoAlbumRv.setAdapter(photoAlbumAdapter);
        // Taps go through onItemClick, and what they do depends on isEditMode at the moment of the
        // tap.
        photoAlbumAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // The path is the external cache directory plus the album folder name, which is the same
        // folder CameraXActivity writes its photos to.
        List<File> photoFiles = CacheCleaner.listFiles(
                activity.getExternalCacheDir() + File.separator + AlbumPathProvider.getAlbumDirName());
        photoAlbumAdapter.setNewData(photoFiles);
    }

    //相册列表点击事件：编辑状态则选中该图片，非编辑状态则进入图片编辑页面
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isEditMode) {
            // In edit mode a tap only changes the adapter's selection; no screen opens.
            photoAlbumAdapter.toggleSelection(position);
        } else {
            Intent editIntent = new Intent(activity, EditPictureActivity.class);
            // The path is passed under "cache_file_path", the same key CameraXActivity uses after
            // a capture.
            editIntent.putExtra("cache_file_path",
                    photoAlbumAdapter.getItem(position).getPath());
            startActivity(editIntent);
        }
    }

    @Override
    public void initView() {
        setImmersiveStatusBar(true, binding.cameraTitleTv);
        initPhotoList();
        binding.cameraFl.setOnClickListener(view -> requestLocationPermission(view));
        binding.editTv.setOnClickListener(view -> toggleEditMode(view));
        binding.deleteIv.setOnClickListener(view -> showDeleteDialog(view));
    }

    private void showDeleteDialog(View v) {
        // With nothing selected, a toast is shown and no dialog opens, so deleteSelectedFiles is
        // reached only after confirmation with at least one file.
        if (photoAlbumAdapter.getSelectedFiles().size() == 0) {
            Toast.makeText(activity, "请选择要删除的图片", Toast.LENGTH_SHORT).show();
            return;
        }

        new CommonDialog(activity)
                .setTitleText("温馨提示")
                .setContent("请确定是否删除已选文件")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setOnConfirmListener(() -> {
                    deleteSelectedFiles();
                })
                .show();
    }

    private void deleteSelectedFiles() {
        List<File> selectedFiles = photoAlbumAdapter.getSelectedFiles();
        if (selectedFiles.size() > 0) {
            // Each file is deleted from disk and removed from the adapter's data list, and the
            // list is redrawn once after the loop rather than once per item.
            for (File file : selectedFiles) {
                CacheCleaner.deleteFile(file);
                photoAlbumAdapter.getData().remove(file);
            }
            photoAlbumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.fragment_camera;
    }

    //编辑按钮点击事件
    private void toggleEditMode(View v) {
        // Entering edit mode is refused on an empty album, but leaving it is always allowed, so
        // the user cannot get stuck in edit mode.
        if (!isEditMode && photoAlbumAdapter.getData().size() == 0) {
            return;
        }
        isEditMode = !isEditMode;
        photoAlbumAdapter.setSelectionMode(isEditMode);
        binding.deleteIv.setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
        binding.editTv.setText(activity.getString(isEditMode ? R.string.complete : R.string.edit));
        // In edit mode the label gets no icon, because id 0 leads to a null drawable. Otherwise
        // the edit icon is loaded and given bounds from its minimum size, since
        // setCompoundDrawables draws with the drawable's own bounds.
        int drawableId = isEditMode ? 0 : R.mipmap.tubiao_bianji;
        Drawable drawable = drawableId == 0 ? null : ResourcesCompat.getDrawable(activity.getResources(), drawableId, activity.getTheme());
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        binding.editTv.setCompoundDrawables(drawableId == 0 ? null : drawable, null, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the album each time the fragment resumes, so photos saved by the camera screen
        // show up. The adapter is null until initPhotoList has run, which is why the guard is
        // needed.
        List<File> photoFiles = CacheCleaner.listFiles(
                activity.getExternalCacheDir() + File.separator + AlbumPathProvider.getAlbumDirName());
        if (photoAlbumAdapter != null) {
            photoAlbumAdapter.setNewData(photoFiles);
        }
    }

    //拍照按钮点击事件
    private void requestLocationPermission(View v) {
        // Asks for fine and coarse location together; the result goes to a
        // LocationPermissionCallback that is given this fragment.
        PermissionHelper.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new LocationPermissionCallback(this));
    }

    //拍照按钮点击事件2，申请相机权限
    private void requestCameraPermission(List<String> perms, boolean isAllGranted) {
        // A partial grant stops the flow here, so camera permission is never requested unless
        // every location permission was granted.
        if (!isAllGranted) {
            return;
        }
        PermissionHelper.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new CameraPermissionCallback(this));
    }

    //拍照按钮点击事件3，进入CameraX相机界面
    private void launchCamera(List<String> perms, boolean isAllGranted) {
        // The camera screen opens only when every requested permission was granted.
        if (!isAllGranted) {
            return;
        }
        startActivity(new Intent(activity, CameraXActivity.class));
    }

    //供权限回调调用，进入CameraX相机界面
    public static void launchCameraIfGranted(CameraFragment fragment, List<String> perms, boolean isAllGranted) {
        // These static entry points let code outside the class run the private permission steps on
        // a given fragment instance.
        fragment.launchCamera(perms, isAllGranted);
    }

    //供权限回调调用，申请相机权限
    public static void requestCameraPermissionIfGranted(CameraFragment fragment, List<String> perms, boolean isAllGranted) {
        fragment.requestCameraPermission(perms, isAllGranted);
    }
}

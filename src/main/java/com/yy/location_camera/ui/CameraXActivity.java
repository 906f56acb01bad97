/*
 * Runs a full-screen back-camera preview with a stamp overlay of date, weekday, time, coordinates,
 * altitude, address and weather, and saves each shot as a JPEG in the album cache folder. initView
 * fills the overlay once from the current clock and from the location and weather held by
 * SessionCleaner's instance. It then calls startCamera, which creates the output folder and waits
 * for the CameraX provider. Once the provider is ready on the main thread, bindCameraUseCases sets
 * imageCapture, and takePhoto does nothing until then. A saved photo opens EditPictureActivity
 * with its path under "cache_file_path".
 */
package com.yy.location_camera.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.window.WindowManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherLive;
import com.google.common.util.concurrent.ListenableFuture;
import com.yy.base.binding.BaseDataBindingActivity;
import com.yy.location_camera.R;
import com.yy.location_camera.databinding.ActivityCameraXBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import album.AlbumPathProvider;

import util.Logger;

import device.DeviceUtils;

import location.CoordinateFormatter;
import location.SessionCleaner;

import utils.CacheCleaner;
import utils.DateFormatter;
import utils.InputUtils;

public class CameraXActivity extends BaseDataBindingActivity<ActivityCameraXBinding> {
    /**
     * Created in startCamera and shut down in onDestroy.
     */
    public ExecutorService cameraExecutor;
    public Preview preview;
    public File outputDirectory;
    /**
     * Null until bindCameraUseCases runs. takePhoto checks it, so a shutter press before the
     * camera is ready does nothing.
     */
    public ImageCapture imageCapture;
    public LocalWeatherLive weatherLive;
    public WindowManager windowManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_x;
    }

    @Override
    public void initView() {
        setFullScreen(true);
        binding.backIv.setOnClickListener(this::onBackClick);
        binding.takePhotoIv.setOnClickListener(this::onShutterClick);
        binding.cameraChangeIv.setOnClickListener(this::onSwitchClick);

        // The overlay values are read once here and are not refreshed while the screen stays open.
        setupTimeStamp();
        updateLocationInfo();
        startCamera();
        // On tablets the altitude is shown as text in place of the icon.
        if (DeviceUtils.isTablet()) {
            binding.tubiaoHaibaIv.setVisibility(View.GONE);
            binding.shuzhiHaibaTv.setVisibility(View.VISIBLE);
        }
        //设置状态栏为透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //设置系统UI标志，布局延伸到导航栏区域
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    //设置时间戳相关试图
    public final void setupTimeStamp() {
        String weekStr = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        //DAY_OF_WEEK取值1~7（星期日为1），对7取余后星期六为0
        switch (calendar.get(Calendar.DAY_OF_WEEK) % 7) {
            case 0:
                weekStr = "星期六";
                break;
            case 1:
                weekStr = "星期日";
                break;
            case 2:
                weekStr = "星期一";
                break;
            case 3:
                weekStr = "星期二";
                break;
            case 4:
                weekStr = "星期三";
                break;
            case 5:
                weekStr = "星期四";
                break;
            case 6:
                weekStr = "星期五";
                break;
        }
        // The date and weekday fill time_stamp_value, and the hour and minute fill
        // time_stamp_value1 in 24-hour form.
        binding.dataTv.setText(getString(R.string.time_stamp_value, DateFormatter.format(System.currentTimeMillis(), "yyyy/MM/dd"), weekStr));
        binding.timeTv.setText(getString(R.string.time_stamp_value1, DateFormatter.format(System.currentTimeMillis(), "HH:mm")));
    }

    //更新定位相关的信息
    public final void updateLocationInfo() {
        AMapLocation lastLocation = SessionCleaner.getInstance().getLocation();
        String address = null;
        weatherLive = SessionCleaner.getInstance().getWeatherLive();

        // Without a stored location, the coordinate and altitude views keep their layout text;
        // only the address has a fallback below.
        if (lastLocation != null) {
            double longitude = lastLocation.getLongitude();
            double latitude = lastLocation.getLatitude();
            double altitude = lastLocation.getAltitude();
            address = lastLocation.getAddress();

            // A zero longitude or latitude counts as unset, and that view is left untouched.
            // Otherwise the formatted text is split after its first two characters, giving the two
            // arguments of longitude_latitude_value.
            if (longitude != 0) {
                String longitudeText = CoordinateFormatter.format(this, longitude, 1);
                binding.dongjinTv.setText(getString(R.string.longitude_latitude_value, longitudeText.substring(0, 2), longitudeText.substring(2)));
            }
            if (latitude != 0) {
                String latitudeText = CoordinateFormatter.format(this, latitude, 0);
                binding.beiweiTv.setText(getString(R.string.longitude_latitude_value, latitudeText.substring(0,2), latitudeText.substring(2)));
            }
            // Altitude is shown whenever a location exists, even when both coordinates were zero.
            binding.shuzhiHaibaTv.setText(getString(R.string.latitude_value, altitude));
        }
        // The address falls back to the session's stored address both when there is no location
        // and when the location carries an empty address.
        if (TextUtils.isEmpty(address)) {
            address = SessionCleaner.getInstance().getAddress();
        }
        binding.dizhiTv.setText(getString(R.string.address_value, address));
        if (weatherLive != null) {
            String temperature = weatherLive.getTemperature();
            // Weather text is set only when the live weather has a temperature.
            if (temperature != null) {
                String weather = weatherLive.getWeather();
                binding.tianqiTv.setText(getString(R.string.temperature_value2, weather, temperature));
            }
        }
    }

    //开始启动相机
    public final void startCamera() {
        // windowManager and outputDirectory are set before the listener is added, so
        // bindCameraUseCases and takePhoto can read them.
        cameraExecutor = Executors.newSingleThreadExecutor();
        windowManager = new WindowManager(CameraXActivity.this);
        outputDirectory = getOutputDirectory();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The provider arrives asynchronously. The listener runs on the main executor because
        // CameraX lifecycle binding and surface setup are done on the UI thread.
        cameraProviderFuture.addListener(() -> bindCameraUseCases(cameraProviderFuture),
                ContextCompat.getMainExecutor(this));
    }

    //拍照函数
    public final void takePhoto() {
        if (imageCapture != null) {
            showLoading();
            // The file is created before capture and named with a millisecond timestamp, so two
            // shots within the same second still get different names.
            File photoFile = createTimestampFile(outputDirectory, "yyyy-MM-dd-HH-mm-ss-SSS", ".jpg");
            ImageCapture.Metadata metadata = new ImageCapture.Metadata();
            // The saved image is not mirrored horizontally.
            metadata.setReversedHorizontal(false);
            // Create output options object which contains file + metadata
            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile)
                    .setMetadata(metadata)
                    .build();
            // Both callbacks run on the main thread, so they can touch the UI directly, and each
            // one hides the loading indicator shown just above.
            imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onError(@NonNull ImageCaptureException exc) {
                    hideLoading();
                    // The file was created before the capture; a failed shot leaves no empty photo.
                    photoFile.delete();
                    showToast("Photo capture failed: " + exc.getMessage());
                    Logger.log("Photo capture failed: " + exc.getMessage());
                }

                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                    hideLoading();
                    //进入图片编辑页面
                    Intent editIntent = new Intent(CameraXActivity.this, EditPictureActivity.class);
                    editIntent.putExtra("cache_file_path", photoFile.getPath());
                    startActivity(editIntent);
                }
            });
        }
    }

    //生成带时间戳的文件
    public final File createTimestampFile(File outputDirectory, String datePattern, String extension) {
        // Locale.SIMPLIFIED_CHINESE fixes the formatting locale, so the name does not depend on
        // the device setting. The file is created on disk before it is returned.
        File file = new File(outputDirectory,
                new SimpleDateFormat(datePattern, Locale.SIMPLIFIED_CHINESE).format(System.currentTimeMillis()) + extension);
        CacheCleaner.createFile(file);
        return file;
    }

    //切换前后置摄像头，当前为空实现
    public final void switchCamera() {
    }

    //绑定CameraX的用例
    private void bindCameraUseCases(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        ProcessCameraProvider cameraProvider = null;
        try {
            // If getting the provider fails, the exception is printed and cameraProvider stays
            // null, so the use cases below are built but not bound.
            cameraProvider = cameraProviderFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        //获取宽高比
        Rect screenBounds = windowManager.getCurrentWindowMetrics().getBounds();
        int screenAspectRatio = aspectRatio(screenBounds.width(), screenBounds.height());

        //预览
        preview = new Preview.Builder().setTargetAspectRatio(screenAspectRatio).build();

        //默认使用后置摄像头
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        imageCapture = new ImageCapture.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();

        if (cameraProvider != null) {
            try {
                // unbindAll clears earlier bindings so a repeated bind does not stack use cases.
                // Preview and capture then share the back camera and this activity's lifecycle.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
                preview.setSurfaceProvider(binding.cameraPreviewView.getSurfaceProvider());
            } catch (Exception exc) {
                // Any failure in binding or surface setup is caught and only logged.
                Logger.log("Use case binding failed" + exc);
            }
        }
    }

    //分别计算比例与4/3和16/9的差，取较接近的一个
    public final int aspectRatio(int widthPx, int heightPx) {
        // Dividing the long side by the short side makes the result the same in either
        // orientation. For example, 1080x2340 gives about 2.17, which is 0.39 from 16/9 and 0.83
        // from 4/3, so the result is RATIO_16_9; 1200x1600 gives 1.33 and RATIO_4_3. A tie picks
        // 4:3 because the test uses <=.
        double previewRatio = (double) Math.max(widthPx, heightPx) / Math.min(widthPx, heightPx);
        if (Math.abs(previewRatio - 4.0 / 3) <= Math.abs(previewRatio - 16.0 / 9)) {
            return AspectRatio.RATIO_4_3;
        }
        return AspectRatio.RATIO_16_9;
    }

    //获取存放相册的路径
    public final File getOutputDirectory() {
        // This is the same cache subfolder that CameraFragment lists, so saved photos show up in
        // the album.
        File mediaDir = new File(getExternalCacheDir(), AlbumPathProvider.getAlbumDirName());
        CacheCleaner.createDir(mediaDir);
        return mediaDir;
    }

    //返回按钮点击事件
    private void onBackClick(View v) {
        finish();
    }

    //快门按钮点击事件
    private void onShutterClick(View v) {
        // takePhoto runs only when InputUtils.isFastClick returns false for this view.
        if (!InputUtils.isFastClick(v)) {
            takePhoto();
        }
    }

    //相机切换按钮点击事件
    private void onSwitchClick(View v) {
        switchCamera();
    }

    //显示提示信息
    public static void showMessage(CameraXActivity activity, String message) {
        // A static helper that shows a toast through the given activity.
        activity.showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the executor created in startCamera, after the superclass teardown.
        cameraExecutor.shutdown();
    }
}

/*
 * Shows a captured photo with a time, location, address and weather overlay, lets the user switch
 * the overlay between a white and a black style, and saves the composed view as a JPEG. initView
 * loads the cached image and stamps the current time first, then fills in location and weather
 * from the SessionCleaner singleton, which keeps weatherLive for checkWeatherType. Saving goes
 * through a fast-click guard and a storage permission request before saveImage captures the photo
 * container. Leaving with the back arrow or the system back key deletes the cached image file
 * named by the "cache_file_path" intent extra before finishing.
 */
package com.yy.location_camera.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.res.ResourcesCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherLive;
import com.bumptech.glide.Glide;
import com.yy.base.binding.BaseDataBindingActivity;
import com.yy.location_camera.R;
import com.yy.location_camera.databinding.ActivityEditPictureBinding;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import config.AppConfig;

import location.CoordinateFormatter;
import location.SessionCleaner;

import permission.Permissions;
import permission.PermissionHelper;

import util.ImageSaver;
import util.ViewCapture;

import utils.DateFormatter;
import utils.InputUtils;

    public class EditPictureActivity extends BaseDataBindingActivity<ActivityEditPictureBinding> {
    /**
     * Latest live weather taken from SessionCleaner in updateLocationInfo and read again by
     * checkWeatherType; stays null when the session has no weather.
     */
    public LocalWeatherLive weatherLive;


    @Override
    public void initView() {

        fitStatusBar(true, binding.editTitleTv);

        binding.backIv.setOnClickListener(this::deleteCacheAndFinish);


        // Loads the photo and writes the date and time stamps before the location text is filled
        // in.
        initTimeStamp();

        updateLocationInfo();

        binding.savePhotoTv.setOnClickListener(this::onSaveClick);

        // Only fires when the selection changes, so until the user picks a style the colors and
        // icons are those set by the layout.
        binding.textColorRg.setOnCheckedChangeListener(this::onThemeChanged);


        // 使状态栏全透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION lets the content be laid out under the navigation
        // bar area as well as under the transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        // With altitude enabled in AppConfig, suoHaibaPicture is hidden and the numeric altitudeTv
        // is shown in its place.
        if (AppConfig.shouldShowAltitude()) {
            binding.suoHaibaPicture.setVisibility(View.GONE);
            binding.altitudeTv.setVisibility(View.VISIBLE);
        }
    }


    private void onSaveClick(View view) {
        // isFastClick guards against repeated taps, so only one permission request and save start
        // per burst of clicks.
        if (!InputUtils.isFastClick(view)) {
            PermissionHelper.with(this).permission(Permissions.Group.STORAGE)
                    .request(this::onStoragePermissionResult);
        }
    }



    /**
     * Removes the cached capture so abandoned edits leave no file behind, then closes the screen;
     * shares the same extra key as onKeyDown and initTimeStamp.
     */
    private void deleteCacheAndFinish(View view) {
        Intent intent = getIntent();
        if (intent != null) {
            String imagePath = intent.getStringExtra("cache_file_path");

            File file = new File(imagePath);
            if (file.exists()) {
                file.delete();
            }
        }
        finish();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down of the back key, mirroring deleteCacheAndFinish; returning
        // true consumes the event so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = getIntent();
            if (intent != null) {
                String imagePath = intent.getStringExtra("cache_file_path");
                File file = new File(imagePath);
                if (file.exists()) {
                    file.delete();
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_picture;
    }


    /**
     * The whiteRb choice gives white text, the bg_black_bottom shadow and the light icon set; any
     * other checked id falls to the black text, white shadow and dark icons.
     */
    private void onThemeChanged(RadioGroup group, int checkedId) {
        // 根据选定的主题样式，重新设置文本颜色
        int textColorId = checkedId == R.id.whiteRb ? R.color.location_text_white : R.color.location_text_black;
        int textColor = getResources().getColor(textColorId);

        binding.textViewHaiba.setTextColor(textColor);
        binding.longitudeTv.setTextColor(textColor);
        binding.latitudeTv.setTextColor(textColor);
        binding.altitudeTv.setTextColor(textColor);
        binding.timeStampTv.setTextColor(textColor);
        binding.addressTv.setTextColor(textColor);
        binding.temperatureTv.setTextColor(textColor);

        // 设置底部背景资源
        int bottomResId = checkedId == R.id.whiteRb ? R.drawable.bg_black_bottom : R.drawable.bg_white_bottom;
        binding.bottomShadowView.setBackgroundResource(bottomResId);

        // 设置图标资源
        int locationIconResId = checkedId == R.id.whiteRb ? R.mipmap.cebiao_jindu : R.mipmap.cebian_jindu_hei;
        @SuppressLint("UseCompatLoadingForDrawables") Drawable locationDrawable = ResourcesCompat.getDrawable(getResources(), locationIconResId, getTheme());
        if (locationDrawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set here from its
            // minimum size; without them the icon would be drawn with empty bounds. The same
            // Drawable instance is shared by the longitude and latitude views.
            locationDrawable.setBounds(0, 0, locationDrawable.getMinimumWidth(), locationDrawable.getMinimumHeight());
            binding.longitudeTv.setCompoundDrawables(locationDrawable, null, null, null);
            binding.latitudeTv.setCompoundDrawables(locationDrawable, null, null, null);
        }

        int altitudeIconResId = checkedId == R.id.whiteRb ? R.mipmap.cebiao_haiba2 : R.mipmap.cebian_haiba2_hei;
        @SuppressLint("UseCompatLoadingForDrawables") Drawable altitudeDrawable = ResourcesCompat.getDrawable(getResources(), altitudeIconResId, getTheme());
        if (altitudeDrawable != null) {
            altitudeDrawable.setBounds(0, 0, altitudeDrawable.getMinimumWidth(), altitudeDrawable.getMinimumHeight());
            binding.textViewHaiba.setCompoundDrawables(altitudeDrawable, null, null, null);
        }

        int temperatureIconResId = checkedId == R.id.whiteRb ? R.mipmap.cebiao_wendu : R.mipmap.cebiao_wendu_hei;
        @SuppressLint("UseCompatLoadingForDrawables") Drawable temperatureDrawable = ResourcesCompat.getDrawable(getResources(), temperatureIconResId, getTheme());
        if (temperatureDrawable != null) {
            temperatureDrawable.setBounds(0, 0, temperatureDrawable.getMinimumWidth(), temperatureDrawable.getMinimumHeight());
            binding.temperatureTv.setCompoundDrawables(temperatureDrawable, null, null, null);
        }

        int timeIconResId = checkedId == R.id.whiteRb ? R.mipmap.cebiao_shijian : R.mipmap.cebiao_shijian_hei;
        @SuppressLint("UseCompatLoadingForDrawables") Drawable timeDrawable = ResourcesCompat.getDrawable(getResources(), timeIconResId, getTheme());
        if (timeDrawable != null) {
            timeDrawable.setBounds(0, 0, timeDrawable.getMinimumWidth(), timeDrawable.getMinimumHeight());
            binding.timeStampTv.setCompoundDrawables(timeDrawable, null, null, null);
        }

        int addressIconResId = checkedId == R.id.whiteRb ? R.mipmap.cebiao_dizhi : R.mipmap.cebiao_dizhi_hei;
        @SuppressLint("UseCompatLoadingForDrawables") Drawable addressDrawable = ResourcesCompat.getDrawable(getResources(), addressIconResId, getTheme());
        if (addressDrawable != null) {
            addressDrawable.setBounds(0, 0, addressDrawable.getMinimumWidth(), addressDrawable.getMinimumHeight());
            binding.addressTv.setCompoundDrawables(addressDrawable, null, null, null);
        }

    }


    /**
     * Callback for the storage permission request made in onSaveClick; if any permission is
     * refused, nothing is saved and the screen stays open.
     */
    private void onStoragePermissionResult(List<String> permissions, boolean allGranted) {
        // 如果权限申请未通过，则不处理
        if (!allGranted) {
            return;
        }

        // 权限通过，执行保存图片的操作
        saveImage();
    }



    public final void checkWeatherType() {
        if (weatherLive == null) {
            return;
        }
        String weatherType = weatherLive.getWeather();
        if (weatherType == null) {
            return;
        }
        if (weatherType.contains(getString(R.string.weather_clear))) {

        } else if (weatherType.contains(getString(R.string.weather_partly_cloudy))) {

        } else if (weatherType.contains(getString(R.string.weather_cloudy))) {

        } else if (weatherType.contains(getString(R.string.weather_rain))) {

        } else if (weatherType.contains(getString(R.string.weather_wind))) {

        } else if (weatherType.contains(getString(R.string.weather_snow))) {

        } else if (weatherType.contains(getString(R.string.weather_smog))) {

        } else if (weatherType.contains(getString(R.string.weather_thunder)) && weatherType.contains(getString(R.string.weather_rain))) {

        } else if (weatherType.contains(getString(R.string.weather_typhoon))) {
        }
    }

    /**
     * Renders binding.photoCl, with the photo and overlay as laid out on screen, into a bitmap and
     * stores it as JPEG; a null path from ImageSaver means failure. The activity finishes whether
     * or not the save succeeded.
     */
    public final void saveImage() {
        Bitmap photoBitmap = ViewCapture.toBitmap(binding.photoCl);
        String savedPath = ImageSaver.save(photoBitmap, Bitmap.CompressFormat.JPEG);
        String info = getString(savedPath == null ? R.string.save_failed : R.string.successfully_saved);
        showToast(info);
        finish();
    }


    public final void initTimeStamp() {
        Intent intent = getIntent();
        if (intent != null) {
            String imagePath = intent.getStringExtra("cache_file_path");
            Glide.with(this)
                    .load(imagePath)
                    .into(binding.photoIv);
        }


        String week = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the modulo leaves 1 to 6
        // unchanged and turns Saturday's 7 into 0, which the case 0 branch handles.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) % 7;

        switch (dayOfWeek) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 0:
                week = "星期六";
                break;
            default:
                break;
        }

        // The date and the time are formatted from separate currentTimeMillis calls, so a stamp
        // taken exactly at midnight could show a date and a time from different days.
        String date = DateFormatter.format(System.currentTimeMillis(), "yyyy/MM/dd");

        binding.timeStampTv.setText(getString(R.string.time_stamp_value, date, week));

        String time = DateFormatter.format(System.currentTimeMillis(), "HH:mm");

        binding.dataStampTv.setText(getString(R.string.time_stamp_value1, time));
    }

    /**
     * Fills the coordinate, altitude, address and temperature text from the session's last
     * location and weather, then stores the weather in weatherLive for checkWeatherType.
     */
    public final void updateLocationInfo() {

        AMapLocation mapLocation = SessionCleaner.getInstance().getLocation();
        weatherLive = SessionCleaner.getInstance().getWeatherLive();

        String address = null;
        if (mapLocation != null) {
            double longitude = mapLocation.getLongitude();
            double latitude = mapLocation.getLatitude();
            double altitude = mapLocation.getAltitude();

            // A zero longitude or latitude is treated as missing, so that view keeps its layout
            // text instead of a formatted value.
            if (longitude != 0) {
                // The formatted coordinate is split after its second character into two arguments
                // of longitude_latitude_value, so the formatter's output needs at least two
                // characters; longitude passes 1 and latitude passes 0 as the third argument.
                String longitudeStr = CoordinateFormatter.format(this, longitude, 1);
                binding.longitudeTv.setText(getString(R.string.longitude_latitude_value, longitudeStr.substring(0, 2), longitudeStr.substring(2)));
            }

            if (latitude != 0) {
                String latitudeStr = CoordinateFormatter.format(this, latitude, 0);
                binding.latitudeTv.setText(getString(R.string.longitude_latitude_value, latitudeStr.substring(0, 2), latitudeStr.substring(2)));
            }

            binding.altitudeTv.setText(getString(R.string.latitude_value, altitude));
            address = mapLocation.getAddress();
        }

        // Falls back to the session's stored address when there is no location or its address is
        // null or empty.
        if (TextUtils.isEmpty(address)) {
            address = SessionCleaner.getInstance().getAddress();
        }

        binding.addressTv.setText(getString(R.string.address_value, address));
        if (weatherLive != null) {
            String temperature = weatherLive.getTemperature();
            // Temperature text is written only when both the weather and its temperature exist;
            // otherwise temperatureTv keeps its layout text.
            if (temperature != null) {
                String weatherType = weatherLive.getWeather();
                binding.temperatureTv.setText(getString(R.string.temperature_value2, weatherType, temperature));
            }
        }

        checkWeatherType();

    }


}

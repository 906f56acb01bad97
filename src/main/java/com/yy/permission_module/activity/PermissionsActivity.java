/*
 * Shows a list of the permissions, from a fixed catalogue, that this app's own package requests,
 * grouped under display titles. onCreate makes the status bar transparent, inflates the data-bound
 * layout, wires the back icon to close the screen, and hands the result of getPermissionList to a
 * PermissionAdapter in a vertical RecyclerView. getPermissionList asks PackageManager for the
 * package's requested permissions, keeps only those in the catalogue, and merges entries that
 * share a title by joining their descriptions. If the activity is recreated from saved state, it
 * also starts the app's launch intent in a cleared new task.
 */
package com.yy.permission_module.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yy.permission_module.R;
import com.yy.permission_module.adapter.PermissionAdapter;
import com.yy.permission_module.databinding.ActivityPermissionsBinding;
import com.yy.permission_module.model.PermissionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate by DataBindingUtil, so it is null until then.
     */
    public ActivityPermissionsBinding binding;


    //close
    private void onCloseClick(View v) {
        // Only this activity ends; earlier screens in the task stay.
        finish();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PermissionsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating this activity. Execution still falls
        // through, so this screen is rebuilt as well as the relaunched task.
        if (savedInstanceState != null) {
            //restored from saved state: relaunch the app in a fresh task
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Called before setContentView so the window flags are in place when the layout is first
        // drawn.
        makeStatusBarTransparent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions);
        binding.backIv.setOnClickListener(this::onCloseClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list may be null when the package info lookup fails; it is passed to the adapter
        // unchanged.
        PermissionAdapter adapter = new PermissionAdapter(this, getPermissionList());
        binding.recyclerView.setAdapter(adapter);
    }


    //get permission list
    public final ArrayList<PermissionModel> getPermissionList() {
        // Several entries share a title, for example two calendar entries and five SMS entries.
        // The shared titles are what later collapse into a single row.
        List<PermissionModel> originalList = new ArrayList<>();
        originalList.add(new PermissionModel("日历权限", "android.permission.WRITE_CALENDAR", "当你写入日程，但不可读取时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("日历权限", "android.permission.READ_CALENDAR", "当你允许程序读取日程信息时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("相机权限", "android.permission.CAMERA", "当你允许访问摄像头拍照、录像、扫描、上传图片时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("通讯录权限", "android.permission.READ_CONTACTS", "当你允许应用访问联系人通讯录信息时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("通讯录权限", "android.permission.WRITE_CONTACTS", "当你写入联系人，但不可读取时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("位置权限", "android.permission.ACCESS_FINE_LOCATION", "当你通过GPS芯片接收卫星的定位信息，定位精度达10米以内时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("位置权限", "android.permission.ACCESS_COARSE_LOCATION", "当你通过WiFi或移动基站的方式获取用户错略的经纬度信息，定位精度大概误差在30~1500米时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("麦克风权限", "android.permission.RECORD_AUDIO", "当你录制声音通过手机或耳机的麦克时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("电话权限", "android.permission.READ_PHONE_STATE", "当你访问电话状态时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("电话权限", "android.permission.CALL_PHONE", "当你允许程序从非系统拨号器里输入电话号码时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("通话记录", "android.permission.READ_CALL_LOG", "当你读取通话记录时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("通话记录", "android.permission.WRITE_CALL_LOG", "当你允许程序写入（但是不能读）用户的联系人数据时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("语音邮件", "android.permission.ADD_VOICEMAIL", "当你允许一个应用程序添加语音邮件系统时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("视频服务", "android.permission.USE_SIP", "当你允许程序使用SIP视频服务时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("电话权限", "android.permission.PROCESS_OUTGOING_CALLS", "当你允许程序监视，修改或放弃播出电话时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("传感器权限", "android.permission.BODY_SENSORS", "当你允许应用程序访问数据从传感器的用户使用 衡量他/她的体内正在发生什么,比如心率，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("短信权限", "android.permission.SEND_SMS", "当你发送短信时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("短信权限", "android.permission.RECEIVE_SMS", "当你接收短信时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("短信权限", "android.permission.READ_SMS", "当你读取短信内容时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("短信权限", "android.permission.RECEIVE_WAP_PUSH", "接收WAP PUSH信息时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("短信权限", "android.permission.RECEIVE_MMS", "当你接收彩信时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("存储权限", "android.permission.READ_EXTERNAL_STORAGE", "当你程序可以读取设备外部存储空间（内置SDcard和外置SDCard）的文件时需设置此权限，关闭后您将无法使用该功能"));
        originalList.add(new PermissionModel("存储权限", "android.permission.WRITE_EXTERNAL_STORAGE", "当你允许程序写入外部存储，如SD卡上写文件，需设置此权限，关闭后您将无法使用该功能"));


        // Keyed by title, so each title yields at most one model. Because it is a HashMap, the
        // final row order does not follow the catalogue order.
        Map<String, PermissionModel> permissionModelMap = new HashMap<>();
        PackageInfo info = null;
        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
            info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            for (String requested : info.requestedPermissions) {
                // Finds the catalogue entry whose permission string equals the requested one. The
                // break below stops at the first match.
                for (PermissionModel model : originalList) {
                    if (!TextUtils.isEmpty(requested) && requested.equals(model.getPermission())) {
                        String title = model.getTitle();
                        if (permissionModelMap.containsKey(title)) {
                            //为重复权限追加描述
                            PermissionModel firstModel = permissionModelMap.get(title);
                            if (firstModel != null) {
                                // Example: if WRITE_CALENDAR is requested before READ_CALENDAR,
                                // the calendar row keeps the WRITE_CALENDAR model, whose
                                // description becomes its own text, a newline, then the
                                // READ_CALENDAR text. This mutates the catalogue object, which is
                                // harmless because the catalogue is rebuilt on every call.
                                firstModel.setDescription(String.format("%s\n%s", firstModel.getDescription(), model.getDescription()));
                                permissionModelMap.put(title, firstModel);
                            }
                        } else {
                            permissionModelMap.put(title, model);
                        }
                        break;
                    }
                }
            }
        } else {
            // No package info means nothing to show, and callers receive null rather than an empty
            // list.
            return null;
        }

        ArrayList<PermissionModel> permissions = new ArrayList<>();
        // Copies the merged models into the ArrayList the adapter expects. There is one model per
        // distinct title found.
        for (String key : permissionModelMap.keySet()) {
            permissions.add(permissionModelMap.get(key));
        }


        return permissions;
    }


    /**
     * 状态栏透明
     */
    public void makeStatusBarTransparent() {
        // Below KitKat the window is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //判断系统版本(安卓5.0以上),状态栏全透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar.
                // LIGHT_STATUS_BAR requests dark status icons over the now transparent bar.
                int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
                // setStatusBarColor only takes effect when the window draws the system bar
                // backgrounds itself.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //透明状态栏
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // KitKat has no status bar color API, so the translucent flag is the closest
                // effect there.
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }
}

/*
 * Application subclass that gives CameraX a setup limited to the back camera. At start-up it fills
 * the shared AppConfig with image and policy links, the app type, a default count and the theme
 * color, then initializes the user presenters. It also registers rationale text for five
 * permissions. getPolicyUrl turns a JumpTextUtils code into a policy link. Document links exist
 * only for one hard-coded package name, while the VIP link does not depend on the package.
 */
package com.yy.base.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;

import com.yy.base.BaseApplication;
import com.yy.base.utils.JumpTextUtils;
import com.yy.base.utils.PackageUtils;
import com.mitario.base.R;

import app.user.UserDetailManager;
import appinfo.VersionUtils;
import constant.AppType;
import config.AppConfig;
import permission.PermissionDescriptionManager;

public class MyApplication extends BaseApplication implements CameraXConfig.Provider {
    @SuppressLint("UnsafeExperimentalUsageError")
    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // Starts from the default Camera2 setup, logs only errors and lets CameraX use only the
        // default back camera, so selectors for any other camera find nothing.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setMinimumLoggingLevel(Log.ERROR)
                .setAvailableCamerasLimiter(CameraSelector.DEFAULT_BACK_CAMERA)
                .build();
    }


    /**
     * Returns null when the code maps to no JumpType, when a document type is requested under any
     * other package name, or for any type the switch does not list. For example, the PRO_PACT code
     * under the matching package returns its page, but under another package it breaks out and
     * reaches the final null.
     */
    public static String getPolicyUrl(int type) {
        JumpTextUtils.JumpType protocolType = JumpTextUtils.JumpType.fromCode(type);
        String packageName = PackageUtils.getPackageName(BaseApplication.getAppContext());
        VersionUtils.getVersionCode(BaseApplication.getAppContext());
        if (protocolType != null) {
            switch (protocolType) {
                case CHILD_PACT:
                    if ("com.pelrara.compasss".equals(packageName)) {
                        return "http://policy.example/account/app/14QqD9dXEU7gVauOagdam0J5fWVPkoq.html";
                    }
                    break;
                case PRO_PACT:
                    if ("com.pelrara.compasss".equals(packageName)) {
                        return "http://policy.example/account/app/4UK5fvDI3U7cpUBnTux7gYfYjCHN9RrPriVnAL8.html";
                    }
                    break;
                case USER_PACT:
                    if ("com.pelrara.compasss".equals(packageName)) {
                        return "http://policy.example/account/app/f49MmF4U3Xg8Dg0YxuXrtsuJfHunxX.html";
                    }
                    break;
                case USER_INFO_MANIFEST:
                    if ("com.pelrara.compasss".equals(packageName)) {
                        return "http://policy.example/account/app/6oLBHx27aXn6hx0Jw0LPl5h.html";
                    }
                    break;
                case THREED_SDK_MANIFEST:
                    if ("com.pelrara.compasss".equals(packageName)) {
                        return "http://policy.example/account/app/MwJpzOB7NqiTjDsLUVWyiQegxzR7PrtxmRFLFq1.html";
                    }
                    break;
                // VIP returns its page without checking the package name.
                case VIP:
                    return  "http://terms.example/account/membership/V8pC09d5l0BY23Kly.html";
            }
        }
        return null;

    }


    @Override
    public void onCreate() {
        super.onCreate();

        // The policy setters in this chain may receive null, since getPolicyUrl returns null for a
        // package name that does not match.
        AppConfig.getInstance().init();
        AppConfig.getInstance().setImageUrls("https://assets-a.example/icon/1690424232521-500-262-1.jpg",
                        "https://assets-b.example/icon/1690424232587-500-262-1.jpg")
                .setUserPactUrl(getPolicyUrl(JumpTextUtils.JumpType.USER_PACT.getCode()))
                .setPrivacyPactUrl(getPolicyUrl(JumpTextUtils.JumpType.PRO_PACT.getCode()))
                .setUserInfoManifestUrl(getPolicyUrl(JumpTextUtils.JumpType.USER_INFO_MANIFEST.getCode()))
                .setSdkManifestUrl(getPolicyUrl(JumpTextUtils.JumpType.THREED_SDK_MANIFEST.getCode()))
                .setChildPactUrl(getPolicyUrl(JumpTextUtils.JumpType.CHILD_PACT.getCode()))
                .setVipUrl(getPolicyUrl(JumpTextUtils.JumpType.VIP.getCode()))
                .setAppType(AppType.TOOL_TYPE)
                .setDefaultCount(10)
                .setThemeColor(getResources().getColor(R.color.appColor));
        UserDetailManager.getInstance().initPresenters();


        // Each permission is paired with a short Chinese description of why it is requested, added
        // through chained calls.
        PermissionDescriptionManager.getInstance()

                .addDescription(Manifest.permission.BODY_SENSORS, "获取传感器数据")
                .addDescription(Manifest.permission.READ_PHONE_STATE, "允许读设备等信息，用于问题排查")
                .addDescription(Manifest.permission.ACTIVITY_RECOGNITION, "计算前进里程")
                .addDescription(Manifest.permission.CAMERA, "相机拍照进行编辑")
                .addDescription(Manifest.permission.ACCESS_FINE_LOCATION, "获取定位数据");
    }

}

package com.yy.dashboard.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.miriria.module_vip.dialog.OpenVipDlg;
import com.yy.location_camera.ui.CameraXActivity;

import java.util.List;

import callback.CameraPermissionCallback;
import callback.LocationPermissionCallback;

import membership.VipUtils;

import permission.PermissionHelper;

/**
 * Click flow for intophoneDashboard. It asks for location first; requestCameraPermission and
 * handleCameraAccess are reached through the forward methods.
 */
public class DashboardFragment$5 implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardFragment$5(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any denial ends the flow. VIP users then open CameraXActivity and everyone else gets the VIP
     * dialog.
     */
    private void handleCameraAccess(java.util.List<java.lang.String> permissions, boolean isAllGranted) {
        if (!isAllGranted) {
            return;
        }
        if (VipUtils.isVip()) {
            fragment.startActivity(new Intent(DashboardFragment.getHostActivity(fragment), CameraXActivity.class));
        } else {
            new OpenVipDlg(fragment.getActivity()).show();
        }
    }

    /**
     * Asks for CAMERA only when every permission in the previous result was granted.
     */
    private void requestCameraPermission(java.util.List<java.lang.String> permissions, boolean isAllGranted) {
        if (!isAllGranted) {
            return;
        }
        PermissionHelper.with(fragment).permission(
                        Manifest.permission.CAMERA)
                .request(new CameraPermissionCallback(this));
    }

    @Override
    public void onClick(View view) {
        PermissionHelper.with(fragment).permission(
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new LocationPermissionCallback(this));
    }

    /**
     * Static entry point to the private camera-access step.
     */
    public static void forwardCameraAccess(DashboardFragment$5 listener, List permissions, boolean isAllGranted) {
        listener.handleCameraAccess(permissions, isAllGranted);
    }

    /**
     * Static entry point to the private camera-request step.
     */
    public static void forwardCameraPermission(DashboardFragment$5 listener, List permissions, boolean isAllGranted) {
        listener.requestCameraPermission(permissions, isAllGranted);
    }
}

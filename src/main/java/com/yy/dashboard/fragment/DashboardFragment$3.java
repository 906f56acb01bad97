package com.yy.dashboard.fragment;

import android.Manifest;
import android.view.View;

import com.miriria.module_vip.dialog.OpenVipDlg;

import java.util.List;

import callback.ForwardPermissionCallback3;

import utils.InputUtils;

import permission.PermissionHelper;

/**
 * Click handler for shishisuduYibiaopan. It requests location and step permissions and ignores
 * taps that ClickUtils.isFastClick reports.
 */
public class DashboardFragment$3 implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardFragment$3(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * isAllGranted is not read. Both location permissions in the list open the VIP dialog, and
     * both step permissions start the step service.
     */
    private void handlePermissionResult(java.util.List<java.lang.String> permissions, boolean isAllGranted) {
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new OpenVipDlg(fragment.getActivity()).show();
        }
        if (permissions.contains(Manifest.permission.ACTIVITY_RECOGNITION) && permissions.contains(Manifest.permission.BODY_SENSORS)) {
            fragment.startStepService();
        }
    }

    @Override
    public void onClick(View view) {
        if (InputUtils.isFastClick(view)) {

            return;
        }
        PermissionHelper.with(fragment).permission(
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                .permission(Manifest.permission.BODY_SENSORS)
                .request(new ForwardPermissionCallback3(this));
    }

    /**
     * Static entry point for callback classes to reach the private handler.
     */
    public static void forwardPermissionResult(DashboardFragment$3 listener, List permissions, boolean isAllGranted) {
        listener.handlePermissionResult(permissions, isAllGranted);
    }
}

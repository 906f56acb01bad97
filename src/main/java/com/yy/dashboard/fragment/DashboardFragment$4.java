package com.yy.dashboard.fragment;

import android.Manifest;
import android.view.View;

import com.miriria.module_vip.dialog.OpenVipDlg;

import java.util.List;

import callback.ForwardPermissionCallback4;

import membership.VipUtils;

import permission.PermissionHelper;

/**
 * Click handler for shishihaibaYibiaopan. It makes the same request as DashboardFragment$3 but
 * does not filter fast clicks.
 */
public class DashboardFragment$4 implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardFragment$4(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Unlike DashboardFragment$3, the VIP dialog opens only for non-VIP users.
     */
    private void handlePermissionResult(java.util.List<java.lang.String> permissions, boolean isAllGranted) {
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                && permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                && !VipUtils.isVip()) {
            new OpenVipDlg(fragment.getActivity()).show();
        }
        if (permissions.contains(Manifest.permission.ACTIVITY_RECOGNITION) && permissions.contains(Manifest.permission.BODY_SENSORS)) {
            fragment.startStepService();
        }
    }

    @Override
    public void onClick(View view) {

        PermissionHelper.with(fragment).permission(
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                .permission(Manifest.permission.BODY_SENSORS)
                .request(new ForwardPermissionCallback4(this));
    }

    /**
     * Static entry point for callback classes to reach the private handler.
     */
    public static void forwardPermissionResult(DashboardFragment$4 listener, List permissions, boolean isAllGranted) {
        listener.handlePermissionResult(permissions, isAllGranted);
    }
}

/*
 * Reports the altitude and speed of the cached AMap location, plus a holder for an OpenVipDlg that
 * can be dismissed. Both getters return -9999 when location permission is missing, no user is
 * logged in, or LocationSwitch is off, and 0 when the switch is on but no location is cached.
 */
package app.vip;

import android.Manifest;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.yy.base.BaseApplication;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.utils.AppState;

import config.LocationSwitch;

import location.SessionCleaner;

import permission.PermissionHelper;

public class VipLocationHelper {
    public static VipLocationHelper instance;

    public VipLocationHelper() {
    }

    public static VipLocationHelper getInstance() {
        if (instance == null) {
            synchronized (VipLocationHelper.class) {
                if (instance == null)
                    instance = new VipLocationHelper();
            }
        }
        return instance;
    }

    public double getAltitude(Context context) {

        // -9999 is the value returned unless the switch is on: for example, with permission and
        // login present but the switch off, the result stays -9999 even if a location exists.
        double altitude = -9999;

        if (!PermissionHelper.hasPermissions(BaseApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return altitude;
        }
        // The location may be null here; it is only read after the permission, login and switch
        // checks pass.
        AMapLocation location = SessionCleaner.getInstance().getLocation();
        ToolLoginResponse response = AppState.getLoginResponse();
        if (response == null) {
            return altitude;
        }
        if (response.getUserVo() == null) {
            return altitude;
        }
        if (LocationSwitch.isEnabled()) {
            if (location != null) {
                altitude = location.getAltitude();
            } else {
                // With the switch on but no cached fix, 0.0 is returned, which tells this case
                // apart from the -9999 gates.
                altitude = 0.0;
            }
        }

        return altitude;
    }

    public OpenVipDlg dialog;


    /**
     * Follows the same gates and return values as getAltitude, in float.
     */
    public float getSpeed(Context context) {

        float speed = -9999;
        if (!PermissionHelper.hasPermissions(BaseApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return speed;
        }
        AMapLocation location = SessionCleaner.getInstance().getLocation();

        ToolLoginResponse response = AppState.getLoginResponse();
        if (response == null) {
            return speed;
        }
        if (response.getUserVo() == null) {
            return speed;
        }
        if (LocationSwitch.isEnabled()) {
            if (location != null) {
                speed = location.getSpeed();
            } else {
                speed = 0.0f;
            }
        }
        return speed;
    }

    /**
     * Does nothing when no dialog has been assigned.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}

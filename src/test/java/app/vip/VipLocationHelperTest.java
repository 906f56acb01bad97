/*
 * Checks that the helper's altitude and speed stay at the no-reading value until location
 * permission, a login and enabled location all hold. Once they do, both read the last location
 * saved in the session.
 */
package app.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.utils.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import location.SessionCleaner;
import util.JsonUtils;

/**
 * Altitude and speed readings: -9999 means no reading.
 */
@RunWith(RobolectricTestRunner.class)
public class VipLocationHelperTest {

    @Test
    public void readingsNeedPermissionLoginAndLocationOn() {
        Application app = RuntimeEnvironment.getApplication();
        VipLocationHelper helper = VipLocationHelper.getInstance();
        // Starts from an empty session, so no location saved elsewhere is read.
        SessionCleaner.getInstance().clear();
        assertEquals(-9999, helper.getAltitude(app), 0);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(-9999, helper.getSpeed(app), 0);

        // A login whose user id is 7 meets the login condition.
        AppState.saveLogin(JsonUtils.parse("{\"userVo\":{\"userId\":7}}", ToolLoginResponse.class));
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
        assertEquals(-9999, helper.getAltitude(app), 0);

        shadowOf(manager).setLocationEnabled(true);
        // With every condition met but no location saved, the reading is 0, not -9999.
        assertEquals(0, helper.getAltitude(app), 0);
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setAltitude(1520.5);
        fix.setSpeed(3.5f);
        // The location saved in the session is what the helper reads from here on.
        SessionCleaner.getInstance().saveLocation(fix);
        assertEquals(1520.5, helper.getAltitude(app), 0);
        assertEquals(3.5f, helper.getSpeed(app), 0);
    }
}

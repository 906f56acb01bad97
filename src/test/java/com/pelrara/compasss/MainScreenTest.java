/*
 * Logs in through the shared base, then builds MainActivity with or without the steer header. It
 * checks the tabs, the pager, the permission flow, the VIP offers, location readings, the back
 * key, the settings page and logout. A Robolectric shadow replaces the system geocoder, so each
 * test decides the address it returns. ShadowDialog is reset for each screen, so the latest dialog
 * belongs to that screen.
 */
package com.pelrara.compasss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.pelrara.compasss.dialog.ContactDialog;
import com.pelrara.compasss.steerfragment.Steer1Fragment;
import com.pelrara.compasss.ui.AccountActivity;
import com.pelrara.compasss.ui.FeedbackActivity;
import com.pelrara.compasss.ui.MainActivity;
import com.pelrara.compasss.ui.WebActivity;
import com.yy.base.utils.AppPrefs;
import com.yy.base.utils.AppState;
import com.yy.permission_module.activity.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import app.login.LoginActivity;
import config.AppConfig;
import location.SessionCleaner;

/**
 * The main screen as the app reaches it after login: the steer header, the pager, the tabs, the
 * location fixes and the settings page.
 */
public class MainScreenTest extends AppTest {

    /** The system geocoder, answering what the test put in. */
    @Implements(Geocoder.class)
    public static class Geocoders {
        /**
         * Static and shared by every test in the class; it starts with no addresses and keeps the
         * last value set.
         */
        public static List<Address> found = List.of();

        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present lets the app ask it at all.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return found;
        }
    }

    /**
     * The exact permissions the second tab asks for, in order; assertArrayEquals compares the
     * order too.
     */
    private static final String[] FULL_SET = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.BODY_SENSORS};

    /** Logs in on the login screen, which opens the main screen. */
    private MainActivity main(boolean steer) {
        startAndLogin("13600000000");
        // Set before setup, which builds the screen that reads it.
        AppPrefs.getInstance().putBoolean("KEY_SHOULD_STEER", steer);
        // Drops the dialogs from the login, so dialog() sees only this screen's and returns null
        // when the screen opened none.
        ShadowDialog.reset();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchShowsTheSteerHeaderUntilTopIcon() {
        MainActivity main = main(true);
        assertEquals(View.VISIBLE, main.binding.headerLayout.getVisibility());
        assertEquals(View.GONE, main.binding.viewPager.getVisibility());
        assertFalse(main.binding.secondTabLayout.isEnabled());
        assertFalse(main.binding.fifthTabLayout.isEnabled());
        // The first tab stays hidden while the header shows.
        assertEquals(View.INVISIBLE, main.binding.firstTabLayout.getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.steerFirst) instanceof Steer1Fragment);
        assertNull(dialog());

        // The top icon ends the steer: the pager shows, the tabs are enabled, the flag is saved as
        // false and the VIP offer opens.
        main.binding.topIcon.performClick();
        assertEquals(View.VISIBLE, main.binding.viewPager.getVisibility());
        assertEquals(View.GONE, main.binding.headerLayout.getVisibility());
        assertTrue(main.binding.thirdTabLayout.isEnabled());
        assertFalse(AppPrefs.getInstance().getBoolean("KEY_SHOULD_STEER", true));
        assertTrue(dialog() instanceof OpenVipDlg);
        assertEquals(3, main.binding.viewPager.getAdapter().getItemCount());
        // Pages change only through the tabs, not by swiping.
        assertFalse(main.binding.viewPager.isUserInputEnabled());
    }

    @Test
    public void laterLaunchOffersVipAtOnce() {
        main(false);
        // Without the header, a user who is not VIP gets the offer at once.
        assertTrue(dialog() instanceof OpenVipDlg);
    }

    @Test
    public void tabsAskTheirPermissionsAndActOnTheAnswer() {
        MainActivity main = main(false);
        // Dismissed so that the showing offer checked at the end is a new one.
        dialog().dismiss();
        main.binding.fourthTabLayout.performClick();
        // The fourth tab shows page 2 without asking for permissions.
        assertEquals(2, main.binding.viewPager.getCurrentItem());

        main.binding.secondTabLayout.performClick();
        assertArrayEquals(FULL_SET, asked(main));
        // Granting the full set switches to page 0.
        answer(main, true);
        assertEquals(0, main.binding.viewPager.getCurrentItem());

        main.binding.fifthTabLayout.performClick();
        // The fifth tab shows page 1.
        assertEquals(1, main.binding.viewPager.getCurrentItem());

        // camera tab: location is granted, the camera is asked next; a non-VIP user gets the VIP offer
        main.binding.thirdTabLayout.performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked(main));
        answer(main, true);
        assertTrue(dialog() instanceof OpenVipDlg);
        // The offer is open on screen, not just created.
        assertTrue(dialog().isShowing());
    }

    @Test
    @Config(shadows = MainScreenTest.Geocoders.class)
    public void fixesFeedTheSessionAndOneWeatherSearch() {
        MainActivity main = main(false);
        AMapLocation failed = new AMapLocation(LocationManager.GPS_PROVIDER);
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        // A reading that carries an error code is dropped, leaving the session without a location.
        main.onLocationChanged(failed);
        assertNull(SessionCleaner.getInstance().getLocation());

        // no city from the map: the geocoder gives the address and the city
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("上海市");
        address.setLocality("上海市");
        address.setSubLocality("黄浦区");
        address.setSubAdminArea("");
        // The geocoder returns this one address for the next reading.
        Geocoders.found = List.of(address);
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        // This reading carries no city, so the address comes from the geocoder.
        main.onLocationChanged(fix);
        assertEquals(fix, SessionCleaner.getInstance().getLocation());
        // Joins area, city and district as "上海市" + "上海市" + "黄浦区"; the empty sub-admin area adds
        // nothing.
        assertEquals("上海市上海市黄浦区", SessionCleaner.getInstance().getAddress());
        // The weather search follows the reading and sets liveWeatherLoaded once its result is in.
        await(() -> main.liveWeatherLoaded);
        // The session holds the live weather that the search returned.
        assertEquals("多云", SessionCleaner.getInstance().getWeatherLive().getWeather());
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesEveryScreen() {
        MainActivity main = main(false);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows a warning.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sent at once, inside the two-second window, so the screen finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsPageOpensItsScreens() {
        MainActivity main = main(false);
        dialog().dismiss();
        main.binding.fourthTabLayout.performClick();
        // Idles so the pager attaches the settings fragment before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        // "f2" is the tag that ViewPager2's FragmentStateAdapter gives the fragment at position 2
        // with default item ids.
        View page = main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        String[][] opens = {{"settingAccount", AccountActivity.class.getName()},
                {"settingFeedback", FeedbackActivity.class.getName()},
                {"settingPermissions", PermissionsActivity.class.getName()},
                {"settingUserAgreement", WebActivity.class.getName()}};
        for (String[] entry : opens) {
            // Ids are looked up by name so the table can list them as strings; each click must
            // start the paired screen.
            page.findViewById(main.getResources().getIdentifier(entry[0], "id", main.getPackageName())).performClick();
            assertEquals(entry[1], nextStarted().getComponent().getClassName());
        }
        page.findViewById(R.id.settingPrivacy).performClick();
        // The privacy item opens the web page with the configured privacy URL.
        assertEquals(AppConfig.getInstance().getPrivacyPactUrl(), nextStarted().getStringExtra("url"));

        page.findViewById(R.id.settingContact).performClick();
        Dialog contact = dialog();
        assertTrue(contact instanceof ContactDialog);
        String text = ((TextView) contact.findViewById(R.id.tv_dialog_content)).getText().toString();
        // Copy puts the shown text on the clipboard, shows a toast and closes the dialog.
        contact.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isShowing());

        page.findViewById(R.id.settingVip).performClick();
        // The VIP item opens the offer again.
        assertTrue(dialog() instanceof OpenVipDlg);
        assertNotNull(dialog());
    }

    @Test
    public void logoutClearsTheSessionAndTheLogin() {
        MainActivity main = main(false);
        // A saved address lets the test show that logout clears the session.
        SessionCleaner.getInstance().saveAddress("上海市");
        // Logout empties the session and the login, shows a toast, closes the screen and opens the
        // login screen.
        main.logout();
        assertNull(SessionCleaner.getInstance().getAddress());
        assertNull(AppState.getLoginResponse().getUserVo());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

/*
 * Works as a builder. with picks the host's fragment manager, and permission collects names.
 * request finds the missing ones, gathers their descriptions, and then either answers at once or
 * adds a PermissionFragment that asks the system and calls back later. hasPermissions is the one
 * grant check, and that fragment uses it as well.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.ToastUtils2;

/**
 * The app's permission requests and checks. A request asks only for what is not yet granted,
 * through a headless fragment of the host, shows the registered descriptions of what it asks for,
 * and hands the answer to one callback.
 */
public class PermissionHelper {
    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Names keep the order given; duplicates are kept too, and the fragment counts them on both
     * sides alike.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionHelper(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public static PermissionHelper with(FragmentActivity activity) {
        return new PermissionHelper(activity, activity.getSupportFragmentManager());
    }

    public static PermissionHelper with(Fragment fragment) {
        // A fragment host uses its child manager, so the headless fragment is tied to that
        // fragment.
        return new PermissionHelper(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    public PermissionHelper permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** Answers at once when everything is granted already. */
    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        StringBuilder descriptions = new StringBuilder();
        for (String permission : permissions) {
            if (!hasPermissions(context, permission)) {
                missing.add(permission);
                String description = PermissionDescriptionManager.getInstance().getDescription(permission);
                if (description != null) {
                    // Joins descriptions with newlines, one per missing permission that has one;
                    // granted permissions add nothing.
                    descriptions.append(descriptions.length() > 0 ? "\n" : "").append(description);
                }
            }
        }
        if (missing.isEmpty()) {
            // Also reached with no permissions at all: the empty list is reported as all granted.
            callback.onResult(permissions, true);
            return;
        }
        // Tells the user why, from the descriptions registered for what is asked.
        if (descriptions.length() > 0) {
            ToastUtils2.show(context, descriptions.toString());
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitNow attaches the fragment at once, because requestPermissions on the next line
        // needs it attached.
        fragmentManager.beginTransaction().add(fragment, null).commitNow();
        // Asks only for the missing ones, under request code 1; the fragment still reports over
        // the full list.
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Empty input gives true; the first denied permission ends the loop.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

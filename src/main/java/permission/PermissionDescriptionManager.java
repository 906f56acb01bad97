/*
 * Keeps a shared registry, filled through chained addDescription calls and read by
 * PermissionHelper.request to build the text it shows.
 */
package permission;

import java.util.HashMap;
import java.util.Map;

/**
 * Why the app asks for each permission, keyed by the Manifest permission name.
 */
public class PermissionDescriptionManager {
    private static final PermissionDescriptionManager INSTANCE = new PermissionDescriptionManager();
    private final Map<String, String> descriptions = new HashMap<>();

    public static PermissionDescriptionManager getInstance() {
        return INSTANCE;
    }

    public PermissionDescriptionManager addDescription(String permission, String description) {
        // Registering a permission again replaces its text.
        descriptions.put(permission, description);
        return this;
    }

    public String getDescription(String permission) {
        // Gives null for a permission with no text, and request skips those.
        return descriptions.get(permission);
    }
}

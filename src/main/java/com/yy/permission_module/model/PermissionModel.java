/*
 * One row of the permission list. title and permission are fixed at construction, while the
 * description can be replaced later; PermissionAdapter reads only the title and the description.
 */
package com.yy.permission_module.model;

/**
 * A row of the permission list: its title, the Manifest permission and why the app asks for it.
 */
public class PermissionModel {
    private final String title;
    private final String permission;
    private String description;

    public PermissionModel(String title, String permission, String description) {
        this.title = title;
        this.permission = permission;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getPermission() {
        return permission;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A row that is already bound does not change; the new text shows only when the adapter binds
     * that position again.
     */
    public void setDescription(String description) {
        this.description = description;
    }
}

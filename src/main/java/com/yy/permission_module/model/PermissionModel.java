package com.yy.permission_module.model;

/**
 * A row of the permission list: its title, the Manifest permission and why the app asks for it.
 */
public class PermissionModel {
    private final String title;
    private final String permission;
    private String descibe;

    public PermissionModel(String title, String permission, String descibe) {
        this.title = title;
        this.permission = permission;
        this.descibe = descibe;
    }

    public String getTitle() {
        return title;
    }

    public String getPermission() {
        return permission;
    }

    public String getDescibe() {
        return descibe;
    }

    public void setDescibe(String descibe) {
        this.descibe = descibe;
    }
}

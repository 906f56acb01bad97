/*
 * Lists the app kinds; AppConfig.setAppType stores one in a shared static field.
 */
package constant;

/**
 * The kinds of app the shared modules serve; each keeps its own user detail.
 */
public enum AppType {
    UPDATE_TYPE, FUNCTION_TYPE, TOOL_TYPE, SOCIAL_TYPE, MATERIAL_TYPE
}

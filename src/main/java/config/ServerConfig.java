/*
 * Global server settings held in static fields; bootUrl and reportUrl are fixed when the class
 * loads, and baseUrl starts empty.
 */
package config;

/**
 * Where the app's server is. bootUrl is the address server that tells the API base URL; it is a
 * setting, read from the system property "compasss.server" and pointed at this machine by default.
 */
public class ServerConfig {
    /**
     * Read once when the class loads, so changing the property afterwards does not change this
     * field; reportUrl is built from this value, so its default follows a changed boot property.
     */
    public static String bootUrl = System.getProperty("compasss.server", "http://127.0.0.1:8090/");
    /** The report server's address (logs and data reports), read from "compasss.report". */
    public static String reportUrl = System.getProperty("compasss.report", bootUrl + "v1/report/");
    /** The API base URL; empty until the address server has told it. */
    public static String baseUrl = "";
    public static String appId = "compasss";
    public static String appSecret = "compasss-android";
    public static String staticUrl = "";
    public static boolean needsReinit;
}

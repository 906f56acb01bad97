/*
 * Built by ReportConverter.fromResult; fields missing from the answer keep Java defaults.
 */
package datareport;

/**
 * The report server's answer: whether it took the report, its message, the device's id, a new
 * token and the server time.
 */
public class ReportResult {
    public boolean success;
    public String message;
    public String apdid;
    public String token;
    public long currentTime;
}

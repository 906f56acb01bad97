/*
 * Contract for sending a raw log string and a structured report.
 */
package app.report;

import org.json.JSONException;

import datareport.ReportParams;
import datareport.ReportResult;

public interface ReportApi {
    boolean logCollect(String data) throws JSONException;
    ReportResult sendReport(ReportParams options) throws InterruptedException;
}

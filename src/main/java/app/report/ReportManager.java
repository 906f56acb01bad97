/*
 * Implements ReportApi as a process-wide singleton delegating to a ReportClient created once by
 * init; both methods need init to have run with a non-null context first.
 */
package app.report;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

import datareport.ReportConverter;
import datareport.ReportParams;
import datareport.ReportResult;
import rpc.ReportClient;
import rpc.ReportClientFactory;

public class ReportManager implements ReportApi {
    public static ReportApi instance;
    public static ReportClient client;

    /**
     * A null context returns null and creates nothing; once created, later calls reuse the first
     * client and ignore any new dataReportUrl.
     */
    public static ReportApi init(Context context, String dataReportUrl) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            client = ReportClientFactory.create(context,dataReportUrl);
            instance = new ReportManager();
        }
        return instance;
    }

    @Override
    public boolean logCollect(String data) throws JSONException {
        return client.logCollect(data);
    }

    @Override
    public ReportResult sendReport(ReportParams options) throws InterruptedException {
        // Converts the params into the RPC request and the RPC reply back into a ReportResult.
        DataReportRequest request = ReportConverter.toRequest(options);
        return ReportConverter.fromResult(client.report(request));
    }
}

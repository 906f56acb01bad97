/*
 * Copies the report fields one by one into the request before sending, and builds a ReportResult
 * from the server's answer by parsing its data as JSON, then overwriting success and message from
 * the answer's code and message.
 */
package datareport;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.yy.base.base_network.NetWordResult;

import util.JsonUtils;

/**
 * Turns ReportParams into the report request, and the report server's answer into a ReportResult.
 */
public class ReportConverter {

    public static DataReportRequest toRequest(ReportParams params) {
        DataReportRequest request = new DataReportRequest();
        request.os = params.os;
        request.bizType = params.bizType;
        request.apdid = params.apdid;
        request.apdidToken = params.apdidToken;
        request.bizData = params.bizData;
        request.deviceData = params.deviceData;
        return request;
    }

    /** Null when there was no answer; a refused report has only success false and the message. */
    public static ReportResult fromResult(NetWordResult answer) {
        if (answer == null) {
            return null;
        }
        // With no data a blank result is used, so apdid, token and currentTime stay at their
        // defaults: null, null and 0.
        ReportResult result = answer.getData() == null ? new ReportResult()
                : JsonUtils.parse(answer.getData(), ReportResult.class);
        // Success comes from the answer code, not from the parsed data, so any success flag inside
        // the JSON is always replaced.
        result.success = answer.getCode() == NetWordResult.CODE_SUCCESS;
        result.message = answer.getMessage();
        return result;
    }
}

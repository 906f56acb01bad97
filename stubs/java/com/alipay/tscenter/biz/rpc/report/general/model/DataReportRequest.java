package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

/**
 * Stand-in for the Alipay SDK's data report request bean (the Alipay SDK is replaced here): the
 * fields ReportConverter fills, sent as JSON to the report address.
 */
public class DataReportRequest {
    public String os;
    public String bizType;
    public String apdid;
    public String apdidToken;
    public Map<String, String> bizData;
    public Map<String, String> deviceData;
}

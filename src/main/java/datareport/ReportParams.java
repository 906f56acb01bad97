/*
 * Plain fields the caller fills; ReportConverter.toRequest copies each into the request, passing
 * the same map objects through.
 */
package datareport;

import java.util.Map;

/**
 * What a data report carries: the device's id and token from the last answer (empty on the first
 * report), the kind of report, and its data.
 */
public class ReportParams {
    public String os;
    public String bizType;
    public String apdid;
    public String apdidToken;
    public Map<String, String> bizData;
    public Map<String, String> deviceData;
}

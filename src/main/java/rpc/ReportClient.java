/*
 * Sends every public call through post. post appends the path to the base address, runs the
 * request synchronously on one shared OkHttpClient and parses the body as a NetWordResult. Network
 * errors are logged and become null, which logCollect reads as false.
 */
package rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.yy.base.base_network.NetWordResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import util.JsonUtils;
import util.Logger;

/**
 * The report server's client: posts JSON to the report address ("log" for a log entry, "data" for
 * a data report) and reads the answer. The calls block, so callers make them off the main thread.
 */
public class ReportClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient http = new OkHttpClient();
    /**
     * Joined to the path by plain concatenation, so it must end where "log" or "data" can follow
     * directly.
     */
    private final String url;

    public ReportClient(String url) {
        this.url = url;
    }

    /** Sends one log entry, which must be a JSON object; true when the server took it. */
    public boolean logCollect(String data) throws JSONException {
        // Parsing and then re-serializing the text turns anything that is not a JSON object into a
        // JSONException before anything is sent.
        NetWordResult answer = post("log", new JSONObject(data).toString());
        return answer != null && answer.getCode() == NetWordResult.CODE_SUCCESS;
    }

    /** The server's answer to the report, or null when it could not be reached. */
    public NetWordResult report(DataReportRequest request) {
        return post("data", JsonUtils.toJson(request));
    }

    private NetWordResult post(String path, String json) {
        Request request = new Request.Builder().url(url + path).post(RequestBody.create(JSON, json)).build();
        // try-with-resources closes the response, and with it the connection, on both the success
        // and the error path.
        try (Response response = http.newCall(request).execute()) {
            return JsonUtils.parse(response.body().string(), NetWordResult.class);
        } catch (IOException e) {
            Logger.log("report to " + url + path + " failed: " + e.getMessage());
            return null;
        }
    }
}

/*
 * Drives ReportManager against the test server that the base class provides. Before each test,
 * ServerConfig.reportUrl is pointed at the server's v1/report/ path and the ReportManager
 * singleton is cleared. Each test then checks what logCollect and sendReport return and what the
 * server stored. ReportManager.init hands back one shared ReportApi, so a test that needs another
 * address, or a stopped server, resets instance itself before calling init again.
 */
package com.pelrara.compasss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.report.ReportApi;
import app.report.ReportManager;
import config.ServerConfig;
import datareport.ReportParams;
import datareport.ReportResult;

/**
 * Log collection and data reports, sent to the report address that the setting points at.
 */
public class ReportTest extends AppTest {
    private Context context;

    @Before
    public void pointReportsAtServer() {
        context = RuntimeEnvironment.getApplication();
        ServerConfig.reportUrl = server.bootUrl() + "v1/report/";
        // Clearing the singleton matters because init keeps the first instance and its URL, as
        // initNeedsContextAndKeepsTheFirstUrl shows; without this, one test's address would carry
        // into the next.
        ReportManager.instance = null;
    }

    /**
     * Builds report parameters for the given device id. An empty id gets a fresh, non-empty apdid
     * and token back from the server, as the first report below shows.
     */
    private static ReportParams params(String apdid) {
        ReportParams params = new ReportParams();
        params.os = "android";
        params.bizType = "1";
        params.apdid = apdid;
        params.deviceData = Map.of("model", "robolectric");
        return params;
    }

    @Test
    public void logAndDataReportReachTheReportServer() throws Exception {
        ReportApi api = ReportManager.init(context, ServerConfig.reportUrl);
        assertTrue(api.logCollect("{\"event\":\"open\",\"page\":\"main\"}"));
        assertEquals("open", server.logs().get(0).get("event").getAsString());

        ReportResult first = api.sendReport(params(""));
        assertTrue(first.success);
        assertFalse(first.apdid.isEmpty());
        assertFalse(first.token.isEmpty());
        assertTrue(first.currentTime > 0);
        JsonObject kept = server.reports().get(0);
        assertEquals("android", kept.get("os").getAsString());
        assertEquals("robolectric", kept.getAsJsonObject("deviceData").get("model").getAsString());
        // The device sends its id back and keeps it.
        assertEquals(first.apdid, api.sendReport(params(first.apdid)).apdid);
        assertEquals(2, server.reports().size());
    }

    @Test
    public void initNeedsContextAndKeepsTheFirstUrl() throws Exception {
        // A null context yields null from init rather than an exception.
        assertNull(ReportManager.init(null, ServerConfig.reportUrl));
        ReportApi api = ReportManager.init(context, ServerConfig.reportUrl);
        // Nothing listens on port 1. Getting the same object back, and the next report still
        // reaching the server, shows that the first URL is kept.
        assertSame(api, ReportManager.init(context, "http://localhost:1/elsewhere/"));
        assertTrue(api.sendReport(params("")).success);
        assertEquals(1, server.reports().size());
    }

    @Test
    public void logThatIsNotJsonIsNotSent() {
        ReportApi api = ReportManager.init(context, ServerConfig.reportUrl);
        // Text that is not JSON makes logCollect throw JSONException before anything is posted, so
        // the server log stays empty.
        assertThrows(JSONException.class, () -> api.logCollect("app opened"));
        assertTrue(server.logs().isEmpty());
    }

    @Test
    public void refusedOrUnansweredReports() throws Exception {
        // A path the server does not serve still gives a non-null result, with success false, the
        // server's message and no device id.
        ReportResult refused = ReportManager.init(context, server.bootUrl() + "v1/nowhere/").sendReport(params(""));
        assertNotNull(refused);
        assertFalse(refused.success);
        assertEquals("接口不存在", refused.message);
        assertNull(refused.apdid);

        // With the server stopped there is no answer at all: logCollect returns false and
        // sendReport returns null, unlike the refused case above. The singleton is reset so that
        // init builds an api for the report URL instead of reusing the nowhere one.
        server.stop();
        ReportManager.instance = null;
        ReportApi api = ReportManager.init(context, ServerConfig.reportUrl);
        assertFalse(api.logCollect("{}"));
        assertNull(api.sendReport(params("")));
    }
}

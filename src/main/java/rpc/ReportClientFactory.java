/*
 * Builds a new ReportClient on each call, so every caller gets its own HTTP client.
 */
package rpc;

import android.content.Context;

/**
 * Creates the client of the report server at the given address.
 */
public class ReportClientFactory {

    public static ReportClient create(Context context, String url) {
        return new ReportClient(url);
    }
}

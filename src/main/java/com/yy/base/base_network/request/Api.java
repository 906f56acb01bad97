/*
 * Retrofit interface with two calls: baseUrl queries the boot server, and post sends a map to any
 * path.
 */
package com.yy.base.base_network.request;

import com.yy.base.base_network.NetWordResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app server's endpoints. Every request body is a JSON object.
 */
public interface Api {
    @GET("baseurl")
    Call<NetWordResult> baseUrl(@Query("appId") String appId, @Query("appSecret") String appSecret);

    /**
     * encoded = true keeps the slash in paths such as code/get from being percent-escaped.
     */
    @POST("{path}")
    Call<NetWordResult> post(@Path(value = "path", encoded = true) String path, @Body Map<String, Object> body);
}

/*
 * Declares a Retrofit GET endpoint that sends its argument as the test query parameter.
 */
package com.evlero.mcth.request;

import com.evlero.common.model.ResultBean;

import io.reactivex.Single;

import retrofit2.http.Query;
import retrofit2.http.GET;

public interface RequestAPI {
    @GET("api/test/test")
    Single<ResultBean<String>> test(@Query("test") String test);
}

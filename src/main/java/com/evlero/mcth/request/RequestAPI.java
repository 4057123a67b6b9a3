package com.evlero.mcth.request;

import com.evlero.common.model.ResultBean;

import io.reactivex.Single;

import v6.RequestParam;
import v6.RequestPath;

public interface RequestAPI {
    /**
     * Each call returns a Single with one ResultBean of String.
     */
    @RequestPath("api/test/test")
    Single<ResultBean<String>> test(@RequestParam("test") String test);
}

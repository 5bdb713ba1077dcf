/*
 * Unwraps a typed BaseResponse: it returns the data when the nested results return code equals
 * HttpConstants.ResultType.SUCCESS, and otherwise throws IllegalStateException so subscribers
 * receive onError.
 */
package com.pridezo.vendorShop.common.network.rxrequest;

import android.support.annotation.NonNull;

import com.pridezo.vendorShop.common.network.base.BaseResponse;
import com.pridezo.vendorShop.constants.HttpConstants;

import io.reactivex.functions.Function;

/**
 * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
 */

public class HttpResultFunc<T> implements Function<BaseResponse<T>, T> {

    @Override
    public T apply(@NonNull BaseResponse<T> httpResult) throws Exception{
        if (httpResult.getResults().getReturnCode() != HttpConstants.ResultType.SUCCESS) {
            throw new IllegalStateException("message not be 200");
        }
        return httpResult.getData();
    }
}

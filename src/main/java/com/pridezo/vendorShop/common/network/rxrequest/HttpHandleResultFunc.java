/*
 * Turns a raw JSON response string into its data part for the RxJava chains built in
 * RequestManager. Before returning, it stores the parsed code, message and data text in the shared
 * RequestSubscriber, which reads them later in onNext or onError. A code other than
 * HttpConstants.ResultType.SUCCESS becomes a ResponseException, sending the chain down its error
 * path.
 */
package com.pridezo.vendorShop.common.network.rxrequest;

import android.support.annotation.NonNull;
import android.util.Log;

import com.pridezo.vendorShop.common.network.exception.ResponseException;
import com.pridezo.vendorShop.constants.HttpConstants;
import com.pridezo.vendorShop.common.utils.TLog;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 *
 * 处理请求返回结果，成功时返回data部分
 */
public class HttpHandleResultFunc<T> implements Function<String, T> {

	private static final String DATA = "data";
	private static final String MESSAGE = "message";
	private static final String RESULT_CODE = "code";
	private static final String RETURN_CODE = "resultCode";
	private final RequestSubscriber<String> stringRequestSubscriber;
	private static final String OLD_VERSION = "\"results\":";
	private static final String RESULTS = "results";

	public HttpHandleResultFunc(RequestSubscriber<String> stringRequestSubscriber) {
		this.stringRequestSubscriber = stringRequestSubscriber;
	}

	@Override
	public T apply(@NonNull String httpResult)  throws Exception{
		TLog.e(httpResult);
		// These values stand when parsing fails: code -1, and an empty message and data.
		int returncode=-1;
		String message="";
		String data="";
		try{
			JSONObject resultAllData = new JSONObject(httpResult);


			// This is a substring test on the whole body, so any occurrence of resultCode, even
			// inside data, selects that key over code.
			boolean isBusinessService = httpResult.contains(RETURN_CODE);
			stringRequestSubscriber.setBusinessService(isBusinessService);

			// optInt gives 0 when the chosen key is absent and optString gives an empty string; an
			// object or array under data comes back as its JSON text.
			returncode = resultAllData.optInt(isBusinessService?RETURN_CODE:RESULT_CODE);
			message = resultAllData.optString(MESSAGE);
			data = resultAllData.optString(DATA);

			stringRequestSubscriber.setJson(data);
			stringRequestSubscriber.setMessage(message);
			stringRequestSubscriber.setResultCode(returncode);
		}catch(Throwable e){
			// Parse errors are only logged, and the defaults then go through the code check below.
			TLog.e(Log.getStackTraceString(e));
		}
		if (returncode != HttpConstants.ResultType.SUCCESS) {
			throw new ResponseException(data, message, returncode);
		}
		// The cast is unchecked and data is a String, so T has to be String, as RequestManager
		// uses it.
		return (T) data;
	}

}

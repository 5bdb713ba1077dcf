/*
 * Base listener that sends each failure to NetFailUtil.processFail, so subclasses only have to
 * implement requestSuccess.
 */
package com.pridezo.vendorShop.common.network.rxrequest;

import com.pridezo.vendorShop.common.utils.NetFailUtil;

/**
 *
 * 请求回调
 */

public abstract class RequestListenerImpl implements RequestListener {

	@Override
	public void requestFail(String url, String data, int typeCode, String errorMessage) {
		NetFailUtil.processFail(url,data,typeCode,errorMessage);

	}

	@Override
	public abstract void requestSuccess(String url, String data, String message);

}

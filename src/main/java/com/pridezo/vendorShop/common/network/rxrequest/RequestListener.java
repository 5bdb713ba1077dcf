/*
 * Callbacks a request reports to: success with data and message, or failure with a code and error
 * text.
 */
package com.pridezo.vendorShop.common.network.rxrequest;

public interface RequestListener {
	public void requestSuccess(String url, String data, String message);
	public void requestFail(String url, String data, int typeCode, String errorMessage);
}

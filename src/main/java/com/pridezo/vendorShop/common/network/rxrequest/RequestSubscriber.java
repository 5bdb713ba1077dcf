/*
 * Delivers one request's outcome to its RequestListener on whatever thread the chain observes on.
 * HttpHandleResultFunc fills in message, code and json through the setters before onNext or
 * onError fire, so these fields describe the same response. Success, and failures other than a
 * ResponseException, end by untracking the request in RequestManager and dropping the listener, so
 * later callbacks do nothing. A NO_TOKEN code cancels every request and opens the login screen.
 */
package com.pridezo.vendorShop.common.network.rxrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.common.network.exception.ResponseException;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.EcejApplicationContext;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.ui.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * 数据切换线程处理
 */

public class RequestSubscriber<T> implements Observer<T> {

	private RequestListener mListener;
	private final String  mUrl;
	private String mMessage;
	private int mResultCode;
	private String json;
	private boolean isBusinessService;

	public RequestSubscriber(RequestListener listener, String url) {
		mListener = listener;
		mUrl = url;
	}

	@Override
	public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
		RequestManager.getInstance().addRequest(mListener, d);
	}
	@Override
	public void onNext(T baseData) {
		if (mListener != null) {
			try {
				// Success passes the message stored during parsing, not anything taken from
				// baseData. If the listener throws, onError reports a generic failure and clears
				// the listener, so the lines below then have nothing to cancel.
				mListener.requestSuccess(mUrl, (String) baseData, mMessage);
			} catch (Exception e){
				 onError(e);
			}
			// Cancelling by listener disposes and untracks the subscription, and nulling the
			// listener blocks a second delivery.
			RequestManager.getInstance().cancel(mListener);
			mListener = null;
		}
	}

	@Override
	public void onError(Throwable e) {
		if (mListener != null) {
			if (e instanceof ResponseException){
				// A ResponseException means the server answered with a non-success code; the code
				// and message come from the fields set while parsing, and the data comes from the
				// exception.
				handleResult(mResultCode,mMessage,((ResponseException) e).getJson(),mListener,mUrl);
			}else{
				TLog.e(Log.getStackTraceString(e));
				// Any other error reports the last stored json and code with a fixed message.
				mListener.requestFail(mUrl, json, mResultCode, "数据异常");
				RequestManager.getInstance().cancel(mListener);
				mListener = null;
			}
		}
	}



	@Override
	public void onComplete() {

	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public void setResultCode(int returncode) {
		this.mResultCode = returncode;
	}
	//网络请求失败处理
	private void handleResult(int returncode, String message, String data, RequestListener requestListener, String url) {
		// Every code except NO_TOKEN ends in requestFail with the same arguments; NO_TOKEN starts
		// a new login instead.
		if(VendorShopHttpConstants.ResultType.FAILURE == returncode){
			requestListener.requestFail(url,data,returncode,message);
		}else if(VendorShopHttpConstants.ResultType.NO_TOKEN == returncode){
			setInvalidToken(message,requestListener);
		}else if(VendorShopHttpConstants.ResultType.INTERNAL_ERROR == returncode){
			requestListener.requestFail(url,data,returncode,message);
		}else if (VendorShopHttpConstants.ResultType.NOT_SUPPORTED==returncode) {
			requestListener.requestFail(url,data,returncode,message);
		} else {
			requestListener.requestFail(url,data,returncode,message);
		}
	}

	//设置登录过期
	private void setInvalidToken(String message,Object tag){
		// 重新进行登录
		RequestManager.getInstance().cancelAll();
		// Every pending request is disposed before session data is cleared and the login screen
		// opens.
		startActivity(tag,getIntent(message));
	}

	//跳转到登录页面
	@NonNull
	private Intent getIntent(String message) {
		// Session data is cleared and the server's message shown before the login intent is built.
		VendorShopApplication.getInstance().setClearData();
		ToastAlone.showToast(EcejApplicationContext.application, message, Toast.LENGTH_SHORT);
		Intent intent = new Intent(EcejApplicationContext.application, LoginActivity.class);
		return intent;
	}

	private void startActivity(Object tag,Intent intent) {
		if(tag instanceof Activity){
			((Activity) tag).startActivity(intent);
			((Activity) tag).finish();
		}else{
			// Starting an Activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
			// The listener launches the login screen itself only when it is an Activity, and in
			// that case it is finished afterwards.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			EcejApplicationContext.application.startActivity(intent);
		}
	}

	public String getJson() {
		return CheckUtil.checkNull(json);
	}

	public void setJson(String json) {
		this.json = json;
	}

	public boolean isBusinessService() {
		return isBusinessService;
	}

	public void setBusinessService(boolean businessService) {
		isBusinessService = businessService;
	}
}

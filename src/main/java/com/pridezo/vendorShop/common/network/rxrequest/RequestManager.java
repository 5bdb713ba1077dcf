/*
 * Central entry point for network calls. It gets service instances for several base hosts from
 * EcejServiceFacoty, pipes String Observables through a retry policy, HttpHandleResultFunc and a
 * RequestSubscriber, and records each subscription under its listener so it can be disposed later.
 * RequestSubscriber.onSubscribe calls addRequest, and its callbacks call cancel after delivering a
 * result. Static helpers build request bodies for file uploads.
 */
package com.pridezo.vendorShop.common.network.rxrequest;

import com.pridezo.vendorShop.common.network.service.EcejServiceFacoty;
import com.pridezo.vendorShop.common.network.service.VendorShopService;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 *
 * 请求的统一管理
 */

public final class RequestManager {
	private static final String MULTIPART_FORM_DATA = "image/jpg";
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile RequestManager INSTANCE;

	public static RequestManager getInstance() {
		if (INSTANCE == null) {
			synchronized (RequestManager.class) {
				if (INSTANCE == null) {
					INSTANCE = new RequestManager();
				}
			}
		}
		return INSTANCE;
	}

	private EcejServiceFacoty serviceFacoty;
	/**
	 * Keyed by listener. ConcurrentHashMap allows cancel to be called from callback threads while
	 * cancelAll is iterating.
	 */
	private Map<Object, Disposable> requestMap = new ConcurrentHashMap<>();

	private RequestManager() {
		serviceFacoty = EcejServiceFacoty.getInstance();
	}

	public <T> T getRequestService(String baseUrl, Class<T> serviceClass) {
		return serviceFacoty.create(baseUrl, serviceClass);
	}

	public VendorShopService getEcejService() {
		return getRequestService(VendorShopHttpConstants.NEW_HOST, VendorShopService.class);
	}

	public VendorShopService getVendorShopService() {
		return getRequestService(VendorShopHttpConstants.HTTP_HOST, VendorShopService.class);
	}

	public VendorShopService getSistarkService() {
		return getRequestService(VendorShopHttpConstants.SISTARK_HOST, VendorShopService.class);
	}

	public VendorShopService getTestService() {
		return getRequestService(VendorShopHttpConstants.TEST_HOST, VendorShopService.class);
	}

	/**
	 * 请求数据
	 *
	 * @param response
	 * @param listener
	 */
	public void post(Observable<String> response, String url, RequestListener listener) {
		// Each call gets its own subscriber, and HttpHandleResultFunc writes the parsed fields
		// into it before onNext or onError.
		RequestSubscriber<String> stringRequestSubscriber = new RequestSubscriber<>(listener, url);
		// retryWhen comes before map, so RxRetryPolicy sees only upstream errors, and a
		// ResponseException thrown by the map for a non-success code is not retried. Work runs on
		// the io scheduler and callbacks run on the Android main thread.
		response
			.retryWhen(new RxRetryPolicy())
			.map(new HttpHandleResultFunc<String>(stringRequestSubscriber))
			.subscribeOn(Schedulers.io())
			.unsubscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(stringRequestSubscriber);
	}

	public void postAtThread(Observable<String> response, String url, RequestListener listener) {
		RequestSubscriber<String> stringRequestSubscriber = new RequestSubscriber<>(listener, url);
		// Same pipeline as post, but callbacks also arrive on an io thread, so listeners must not
		// touch views directly.
		response
			.retryWhen(new RxRetryPolicy())
			.map(new HttpHandleResultFunc<String>(stringRequestSubscriber))
			.subscribeOn(Schedulers.io())
			.unsubscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe(stringRequestSubscriber);
	}

	public void postOnlyOne(Observable<String> response, String url, RequestListener listener) {
		RequestSubscriber<String> stringRequestSubscriber = new RequestSubscriber<>(listener, url);
		// No retryWhen here, so the call is attempted only once.
		response
			.map(new HttpHandleResultFunc<String>(stringRequestSubscriber))
			.subscribeOn(Schedulers.io())
			.unsubscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(stringRequestSubscriber);
	}

	public OkHttpClient getClient(){
		return serviceFacoty.getClient();
	}

	/**
	 * 添加进队列  用于处理Activity 退出请求取消
	 * @param listener
	 * @param disposable
	 */
	public void addRequest(RequestListener listener, Disposable disposable) {
		// ConcurrentHashMap rejects null keys, so requests with no listener are not tracked.
		if (listener == null) {
			return;
		}
		// A second request with the same listener replaces the earlier entry, after which
		// cancel(listener) disposes only the latest one.
		requestMap.put(listener, disposable);
	}

	/**
	 * 以表单的形式上传文件
	 * @param partName
	 * @param path
	 * @return
	 */
	public static MultipartBody.Part prepareFilePart(String  partName, String path) {
		// The part is sent with media type image/jpg whatever the file holds, and the file name is
		// taken from the path.
		File file = new File(path);
		// 使用 RequestBody 写请求体
		RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
		return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
	}
	/**
	 * 以请求体的形式上传文件
	 * @param partName
	 * @param file
	 * @return
	 */
	public static RequestBody creatRequestBody(String partName, File file){
		// Wraps the whole file as a body of media type multipart/form-data.
		return RequestBody.create(MediaType.parse("multipart/form-data"), file);
	}

	public void cancelAll() {
		// cancel removes keys while this loop runs; ConcurrentHashMap's weakly consistent iterator
		// allows that.
		for (Object key : requestMap.keySet()) {
			cancel(key);
		}
	}

	public void cancel(Object key) {
		if (key == null) {
			return;
		}
		// Removing first means a repeated cancel for the same key finds nothing, and a
		// subscription already disposed is not disposed again.
		Disposable disposable = requestMap.remove(key);
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}
}

/*
 * Builds Retrofit proxies for API interfaces and memoises them in a per-instance concurrent map
 * keyed by an MD5 digest. The constructor builds the OkHttp client first, so every proxy gets that
 * client along with an RxJava2 adapter and, by default, a String converter. getClient hands out
 * the same client for raw calls.
 */
package com.pridezo.vendorShop.common.network.service;

import com.pridezo.vendorShop.common.log.LogInterceptor;
import com.pridezo.vendorShop.common.network.convert.StringConverterFactory;

import com.pridezo.vendorShop.common.utils.Md5Util;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Caches one Retrofit proxy per service, base URL and converter type, and all proxies share one
 * OkHttpClient.
 */
public final class EcejServiceFacoty implements ServiceFactory {

    /**
     * Values are proxies of different interface types, hence Object here and the unchecked cast on
     * a cache hit.
     */
    private Map<String, Object> mServices = new ConcurrentHashMap<>(2);

    private OkHttpClient mClient;

    public EcejServiceFacoty() {
        creatClient();
    }

    public static EcejServiceFacoty getInstance() {
        // Returns a new factory on each call, with its own client and an empty cache.
        return new EcejServiceFacoty();
    }

    @Override
    public <T> T create(String baseUrl, Class<T> service) {
        return create(baseUrl, service, StringConverterFactory.create());
    }

    /**
     * The key uses only the converter's class simple name, so two converter factories of the same
     * class with different settings share one cache entry.
     */
    public <T> T create(String baseUrl, Class<T> service, Converter.Factory factory) {
        T t;
        // 以 baseUrl、转换器类型与接口类型作为缓存键
        String key = Md5Util.getMd5(baseUrl + factory.getClass().getSimpleName() + service.getName());
        // Key example: MD5 of baseUrl + "StringConverterFactory" + service name. If two threads miss at once,
        // each builds a proxy and the later put wins.
        if (!mServices.containsKey(key)) {
            t = new Retrofit.Builder()
                .client(mClient)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(service);
            mServices.put(key, t);
        } else {
            t = (T) mServices.get(key);
        }
        return t;
    }

    /**
     * A failed connection becomes an error rather than being retried, since
     * retryOnConnectionFailure is off.
     */
    private void creatClient() {

        // 设置访问超时间
        //  自定义一个拦截器、
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
            .readTimeout(VendorShopHttpConstants.TIME_OUT_MS, TimeUnit.MILLISECONDS)
            .connectTimeout(VendorShopHttpConstants.TIME_OUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(VendorShopHttpConstants.TIME_OUT_MS, TimeUnit.MILLISECONDS)
            .addInterceptor(new LogInterceptor())
            .retryOnConnectionFailure(false);
        mClient = httpClientBuilder.build();
    }

    public OkHttpClient getClient() {
        if (mClient == null) {
            creatClient();
        }
        return mClient;
    }
}

/*
 * Lets callers obtain a typed API proxy from just a base URL and an interface.
 */
package com.pridezo.vendorShop.common.network.service;

public interface ServiceFactory {

    <T> T create(String baseUrl, Class<T> service);
}

/*
 * Declares show and close calls for a loading indicator.
 */
package com.pridezo.vendorShop.customerorder.contract;

public interface LoadingTemplet {

    void loading(String msg);

    void closeLoading();
}

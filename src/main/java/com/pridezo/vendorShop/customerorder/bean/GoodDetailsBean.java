/*
 * Carries counts and statuses for one goods id in public fields, with no accessors or checks.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;

public class GoodDetailsBean implements Serializable {

    public String goodsId;
    public int commentAllCount;
    public String operationSalesVolume;
    public int cityGoodsStatus;
    public int cartGoodsNum;
}

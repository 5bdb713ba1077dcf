/*
 * Holds a sale order's code, status, creation time and total as unparsed strings. Its goods lines
 * use home.view.bean.GoodsListBean, not the OrderEntity.GoodsListBean of the same simple name.
 */
package com.pridezo.vendorShop.home.view.bean;

import java.util.List;

/**
 * One sale order of selectSaleOrder.
 */
public class MyOrderBean {

    private String martOrderCode;
    private String orderStatus;
    private String orderCreateTime;
    private String orderTotal;
    private List<GoodsListBean> goodsList;

    public String getMartOrderCode() {
        return martOrderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }
}

/*
 * Holds one payment slip's amount, status, mode, number and times, plus the supply orders it
 * covers. It has getters only, so from outside the class its fields can be set only by reflection,
 * as a JSON parser does.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴款单详情
 */
public class DuesDetailEntity {

    private String paymentAmount;
    /** 0 待支付, 1 已完成 */
    private int payStatus;
    /** ALIPAY / WECHAT */
    private String paymentMode;
    private String paymentNo;
    private String createTime;
    private String paymentOrderPayTime;
    /**
     * Starts as an empty list, so getSupplyOrders returns an empty list rather than null when
     * nothing replaces it.
     */
    private List<UnPaidOrdersEntity> supplyOrders = new ArrayList<>();

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentOrderPayTime() {
        return paymentOrderPayTime;
    }

    public List<UnPaidOrdersEntity> getSupplyOrders() {
        return supplyOrders;
    }
}

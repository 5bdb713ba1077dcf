/*
 * Holds a shipment's courier name and tracking number plus its tracking events, each one a context
 * text and a time string. All of it is read through getters, and the list is returned as held, so
 * it is null if never filled.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.util.List;

/**
 * 物流信息
 */
public class OrderTrackingBean {

    private String expressCompanyName;
    private String expressOrderNo;
    private List<ExpressInfoListBean> expressInfoList;

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressOrderNo() {
        return expressOrderNo;
    }

    public List<ExpressInfoListBean> getExpressInfoList() {
        return expressInfoList;
    }

    public static class ExpressInfoListBean {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}

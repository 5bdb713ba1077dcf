/*
 * Holds one sale-order goods line: material code, form name, name, int quantity and picture URL,
 * read through getters only, with goodsNum left at 0 if never set.
 */
package com.pridezo.vendorShop.home.view.bean;

/**
 * A goods line of a sale order.
 */
public class GoodsListBean {

    private String materialNo;
    private String materialFormName;
    private String materialName;
    private int goodsNum;
    private String materialUrl;

    public String getMaterialNo() {
        return materialNo;
    }

    public String getMaterialFormName() {
        return materialFormName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }
}

package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;

/**
 * Answer of judgeCanPlaceAnOrder: state, and the suggested day dateStr (yyyy-MM-dd).
 */
public class JudgeCanPlaceAnOrderBean implements Serializable {

    private int state;
    private String dateStr;

    public int getState() {
        return state;
    }

    public String getDateStr() {
        return dateStr;
    }
}

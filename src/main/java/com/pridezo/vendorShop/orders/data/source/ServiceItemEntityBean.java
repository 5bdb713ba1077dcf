/*
 * Serializable bean carrying a service item id, a count num, a serviceClassId and a serviceMoney
 * amount, each with a plain getter and setter.
 */
package com.pridezo.vendorShop.orders.data.source;

import java.io.Serializable;

/**
 * 服务项目接口实体
 */

public class ServiceItemEntityBean implements Serializable {

    private int serviceItemId;
    private int num;
    private int serviceClassId;
    /**
     * The amount stays a String, so any arithmetic on it needs parsing by the caller; it is null
     * when never set.
     */
    private String serviceMoney;

    public int getServiceItemId() {
        return serviceItemId;
    }

    public void setServiceItemId(int serviceItemId) {
        this.serviceItemId = serviceItemId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getServiceClassId() {
        return serviceClassId;
    }

    public void setServiceClassId(int serviceClassId) {
        this.serviceClassId = serviceClassId;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }
}

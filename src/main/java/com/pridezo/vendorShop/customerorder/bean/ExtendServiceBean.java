/*
 * Holds the name and visit URL of one extension service entry; the class itself declares nothing
 * that assigns them.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;

/**
 * 拓展服务入口：名称和页面地址
 */
public class ExtendServiceBean implements Serializable {

    private String functionName;
    private String visitUrl;

    public String getFunctionName() {
        return functionName;
    }

    public String getVisitUrl() {
        return visitUrl;
    }
}

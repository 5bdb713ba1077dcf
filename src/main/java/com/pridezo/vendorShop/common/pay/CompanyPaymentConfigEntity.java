/*
 * Data for one payment option. ThirdPayWay shows its name, picks its icon by code, and reads the
 * code back as the chosen pay code.
 */
package com.pridezo.vendorShop.common.pay;

/**
 * 一种第三方支付方式：编码（WECHAT / ALIPAY）、标识和名称
 */
public class CompanyPaymentConfigEntity {

    private String code;
    private String id;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

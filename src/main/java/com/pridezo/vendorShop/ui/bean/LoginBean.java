/*
 * Read-only holder for a login reply: session token, contact and address strings, account and
 * supplier ids, picture address, login name, business id and name, a business dictionary string
 * and bsFlag. With getters only, its fields are filled by whatever deserializes the reply.
 */
package com.pridezo.vendorShop.ui.bean;

/**
 * The data of a login reply.
 */
public class LoginBean {

    private String token;
    private String tel;
    private String accountId;
    private String supplierId;
    private String picAddress;
    private String address;
    private String loginName;
    /**
     * businessId and bsFlag are ints, so absent values read as 0, while the String fields read as
     * null.
     */
    private int businessId;
    private String businessDictionaryStr;
    private String bussinessName;
    private int bsFlag;

    public String getToken() {
        return token;
    }

    public String getTel() {
        return tel;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getBusinessDictionaryStr() {
        return businessDictionaryStr;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public int getBsFlag() {
        return bsFlag;
    }
}

/*
 * Holds the result of submitting an order: whether the price changed, the payable amount, the
 * parent order id and the allowed pay modes, as Serializable fields with plain accessors.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderSuccessBean implements Serializable{

    /**
     * isChangePrice : false
     * payableAmount : 87
     * prtOrderId : 1
     * changePriceFlag : true
     * payModeList : ["1","2","3","4"]
     */

    private boolean isChangePrice;
    private String payableAmount; // 应付金额
    private int prtOrderId;
    /**
     * The getter isChangePriceFlag and setter setChangePriceFlag drop the "is" from the field
     * name, while the sample key is changePriceFlag.
     */
    private boolean isChangePriceFlag;

    /**
     * Pay modes as strings, such as "1" to "4" in the sample; no code here validates them.
     */
    private List<String> payModeList;

    /**
     * The doubled "is" in the getter name follows the field isChangePrice, so callers must use
     * this exact name.
     */
    public boolean isIsChangePrice() {
        return isChangePrice;
    }

    public void setIsChangePrice(boolean isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    /**
     * An int, so an id above Integer.MAX_VALUE would not fit.
     */
    public int getPrtOrderId() {
        return prtOrderId;
    }

    public void setPrtOrderId(int prtOrderId) {
        this.prtOrderId = prtOrderId;
    }

    public List<String> getPayModeList() {
        return payModeList;
    }

    public void setPayModeList(List<String> payModeList) {
        this.payModeList = payModeList;
    }

    public boolean isChangePriceFlag() {
        return isChangePriceFlag;
    }

    public void setChangePriceFlag(boolean changePriceFlag) {
        isChangePriceFlag = changePriceFlag;
    }
}

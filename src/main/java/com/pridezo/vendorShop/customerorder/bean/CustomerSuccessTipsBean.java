/*
 * Holds a cue text, three order ids, an install flag and a paid amount as serializable plain data
 * with accessors.
 */
package com.pridezo.vendorShop.customerorder.bean;

import java.io.Serializable;

/**
 * Unlike ConfirmLinePayEntity, the order ids here are strings and the amount is named paidAmount,
 * so moving values between the two needs Integer.parseInt or String.valueOf per id, and parseInt
 * throws on null or non-numeric text.
 */
public class CustomerSuccessTipsBean implements Serializable {

    private String cue;
    private String supplyOrderId;
    private String martOrderId;
    private String prtOrderId;
    private int installFlag;
    private String paidAmount;

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getInstallFlag() {
        return installFlag;
    }

    public void setInstallFlag(int installFlag) {
        this.installFlag = installFlag;
    }

    public String getCue() {
        return cue;
    }

    public void setCue(String cue) {
        this.cue = cue;
    }

    public String getSupplyOrderId() {
        return supplyOrderId;
    }

    public void setSupplyOrderId(String supplyOrderId) {
        this.supplyOrderId = supplyOrderId;
    }

    public String getMartOrderId() {
        return martOrderId;
    }

    public void setMartOrderId(String martOrderId) {
        this.martOrderId = martOrderId;
    }

    public String getPrtOrderId() {
        return prtOrderId;
    }

    public void setPrtOrderId(String prtOrderId) {
        this.prtOrderId = prtOrderId;
    }
}

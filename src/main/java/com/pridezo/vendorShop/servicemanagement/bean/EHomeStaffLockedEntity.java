/*
 * Serializable holder for a staff lock: an int staff id, an int lockSecond count and a tip text,
 * each with a plain getter and setter.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;

public class EHomeStaffLockedEntity implements Serializable{
    private int lockSecond;
    private int staffId;
    private String tip;

    public int getLockSecond() {
        return lockSecond;
    }

    public void setLockSecond(int lockSecond) {
        this.lockSecond = lockSecond;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}

/*
 * Serializable result of a split service-class dispatch: a device id, fee strings, a per-item
 * quantity list and several int flags. AppointmentTimeFrag stores the whole object in its
 * arguments and passes it to the timetable and staff-lock requests. Money values stay as Strings,
 * so any parsing, summing or formatting must happen outside this class.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;
import java.util.List;

public class DispatchSplitServiceClassResultOutPo implements Serializable {
    private int deviceId;
    private String payFee;
    /**
     * Holds one ServiceClassQuantityDto per service item. The setter stores the caller's list as
     * is, so later changes to that list show up here too.
     */
    private List<ServiceClassQuantityDto> serviceClassQuantityList;
    private String guid;
    private int status;
    private int doorToDoorBearTheCost;
    /**
     * Kept as text exactly as it was set, and null until setDoorToDoorServiceMoney is called.
     */
    private String doorToDoorServiceMoney;
    private int isShowDoorToDoorServiceMoneyFlag;
    private String showToDoorFeeDescribe;
    private int orderModel;


//右侧状态
    private int clickable=-1;

    /**
     * clickable starts at -1 rather than Java's default of 0, so an object whose setter was never
     * called reports -1.
     */
    public int getClickable() {
        return clickable;
    }

    /**
     * Returns this so the call can chain; for example, new
     * DispatchSplitServiceClassResultOutPo().setClickable(1).getClickable() gives 1. Every other
     * setter here returns void.
     */
    public DispatchSplitServiceClassResultOutPo setClickable(int clickable) {
        this.clickable = clickable;
        return this;
    }

    public int getDoorToDoorBearTheCost() {
        return doorToDoorBearTheCost;
    }

    public void setDoorToDoorBearTheCost(int doorToDoorBearTheCost) {
        this.doorToDoorBearTheCost = doorToDoorBearTheCost;
    }

    public List<ServiceClassQuantityDto> getServiceClassQuantityList() {
        return serviceClassQuantityList;
    }

    public void setServiceClassQuantityList(List<ServiceClassQuantityDto> serviceClassQuantityList) {
        this.serviceClassQuantityList = serviceClassQuantityList;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }


    public String getDoorToDoorServiceMoney() {
        return doorToDoorServiceMoney;
    }

    public void setDoorToDoorServiceMoney(String doorToDoorServiceMoney) {
        this.doorToDoorServiceMoney = doorToDoorServiceMoney;
    }

    public int getIsShowDoorToDoorServiceMoneyFlag() {
        return isShowDoorToDoorServiceMoneyFlag;
    }

    public void setIsShowDoorToDoorServiceMoneyFlag(int isShowDoorToDoorServiceMoneyFlag) {
        this.isShowDoorToDoorServiceMoneyFlag = isShowDoorToDoorServiceMoneyFlag;
    }

    public String getShowToDoorFeeDescribe() {
        return showToDoorFeeDescribe;
    }

    public void setShowToDoorFeeDescribe(String showToDoorFeeDescribe) {
        this.showToDoorFeeDescribe = showToDoorFeeDescribe;
    }

    public int getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(int orderModel) {
        this.orderModel = orderModel;
    }
}

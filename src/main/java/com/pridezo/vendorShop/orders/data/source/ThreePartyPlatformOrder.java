/*
 * Collects every field of one third-party platform order through setters only. No getter exists,
 * so the object is read only by whatever serializes its fields. Ids and codes are ints and stay 0
 * if their setter is never called, while date, time and text fields stay null. The nested merchant
 * and service item objects are kept by reference.
 */
package com.pridezo.vendorShop.orders.data.source;

import java.io.Serializable;

/**
 * Body of a single third-party platform order (sent as JSON in the "param" field).
 */
public class ThreePartyPlatformOrder implements Serializable {

    private int userId;
    private int cityId;
    private int bigClassId;
    private int deviceId;
    private int model;
    /**
     * workDate, startTime and endTime are free strings; nothing here checks their format or that
     * the end comes after the start.
     */
    private String workDate;
    private String startTime;
    private String endTime;
    private String guid;
    private int userAddressId;
    private int empType;
    private int operId;
    private String operUser;
    private int serviceClassId;
    private int sourceCode;
    private int orderType;
    private int activityId;
    private int channelId;
    private int orderOperationRole;
    /**
     * Kept apart from workDate, startTime and endTime; no code here keeps the two in agreement.
     */
    private String appointmentTime;
    private String secMarks;
    private int companyId;
    /**
     * Stored by reference, so changing the MerchantEntityBean after setMerchantEntity also changes
     * this order until it is serialized.
     */
    private MerchantEntityBean merchantEntity;
    private ServiceItemEntityBean serviceItemEntity;
    /**
     * The app key and token travel inside the order body itself, next to the business fields.
     */
    private String appKey;
    private String token;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setBigClassId(int bigClassId) {
        this.bigClassId = bigClassId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public void setEmpType(int empType) {
        this.empType = empType;
    }

    public void setOperId(int operId) {
        this.operId = operId;
    }

    public void setOperUser(String operUser) {
        this.operUser = operUser;
    }

    public void setServiceClassId(int serviceClassId) {
        this.serviceClassId = serviceClassId;
    }

    public void setSourceCode(int sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setOrderOperationRole(int orderOperationRole) {
        this.orderOperationRole = orderOperationRole;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setSecMarks(String secMarks) {
        this.secMarks = secMarks;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setMerchantEntity(MerchantEntityBean merchantEntity) {
        this.merchantEntity = merchantEntity;
    }

    public void setServiceItemEntity(ServiceItemEntityBean serviceItemEntity) {
        this.serviceItemEntity = serviceItemEntity;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Mutable parameter set for splitting an order: request source, guid, contact phone, city and user
 * ids, coordinates, community cell name and the chosen service items. Every scalar is a String,
 * including cityId and userId, which MultiUnifiedOrderReqDto holds as ints, so values moving
 * between the two need converting.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.util.List;

/**
 * Parameters of orderSplit.
 */
public class OrderSplitBean {

    private String requestSource;
    private String guid;
    private String phone;
    /**
     * A String id, so an unset one is null rather than 0.
     */
    private String cityId;
    private String userId;
    private String latitude;
    private String longitude;
    private String cellName;
    /**
     * Stores the caller's list reference rather than a copy, and stays null until set.
     */
    private List<SSProjectSubListItemInfo> serviceClassQuantityList;

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public List<SSProjectSubListItemInfo> getServiceClassQuantityList() {
        return serviceClassQuantityList;
    }

    public void setServiceClassQuantityList(List<SSProjectSubListItemInfo> serviceClassQuantityList) {
        this.serviceClassQuantityList = serviceClassQuantityList;
    }
}

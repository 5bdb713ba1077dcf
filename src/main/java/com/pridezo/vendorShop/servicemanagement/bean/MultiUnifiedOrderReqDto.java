/*
 * Write-only request body for placing an order. Callers set the service entries, the user and
 * address ids, contact details, location, remarks, guid, appointment time, dispatch mode and
 * merchant id. With setters only and no getters, whatever turns it into JSON has to read the
 * fields directly, so their names and types shape the body.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.util.List;

/**
 * Body of makeAnOrder, sent as JSON.
 */
public class MultiUnifiedOrderReqDto {

    /**
     * Keeps the caller's list reference, so changes made to that list before sending show up in
     * the body.
     */
    private List<ServiceClassQuantityDto> multiServiceOrderEntities;
    /**
     * userId, userAddressId and cityId are ints, so any left unset stay 0 rather than null; unset
     * String fields stay null.
     */
    private int userId;
    private int userAddressId;
    private int cityId;
    private String contactsMobile;
    private String contactsName;
    private String cityName;
    private String communityName;
    private String detailAddress;
    /**
     * Coordinates are carried as Strings here, unlike the doubles in CityBean, so callers convert
     * them before setting.
     */
    private String longitude;
    private String latitude;
    private String secMarks;
    private String guid;
    /**
     * A free-form String; nothing here checks its format.
     */
    private String appointmentTime;
    private String orderDispatchingMode;
    private String merchantId;

    public void setMultiServiceOrderEntities(List<ServiceClassQuantityDto> multiServiceOrderEntities) {
        this.multiServiceOrderEntities = multiServiceOrderEntities;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setSecMarks(String secMarks) {
        this.secMarks = secMarks;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setOrderDispatchingMode(String orderDispatchingMode) {
        this.orderDispatchingMode = orderDispatchingMode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}

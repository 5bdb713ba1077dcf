/*
 * Serializable record of one work order with public mutable fields: ids and number, service class,
 * contact name and mobile, address parts, booking time, and integer status, city, employee and
 * type codes.
 */
package com.pridezo.vendorShop.orders.data.source;

import java.io.Serializable;

public class CombinedOrder implements Serializable {

    public int workOrderId;
    public String workOrderNo;
    public String serviceClassName;
    public int stationHeadId;
    public String contactsName;
    public int stationId;
    public String contactsMobile;
    public String province;
    public String city;
    public String district;
    public String community;
    public String detailAddress;
    public int userAddressId;
    /**
     * Booking time is kept both as one text value and as separate start and end strings.
     */
    public String bookTimeStr;
    public String bookStartTime;
    public String bookEndTime;
    public int serviceClassId;
    public int orderStatus;
    public int cityId;
    public int empId;
    public int orderType;
}

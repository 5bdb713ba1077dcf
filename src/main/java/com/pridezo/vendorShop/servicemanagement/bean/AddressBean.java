/*
 * Serializable holder for a customer's contact and address data. AppointmentTimeFrag reads it from
 * its arguments and passes it to the timetable and staff-lock requests. It also forwards
 * timePosition as a string extra.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public int userId;
    public String userName;
    public String userPhone;
    public String userAddressId;//接口传过来的用户地址id
    public String cityId;
    public String city;
    public String community;//接口传过来的小区文本
    public String fillAddress;//接口传过来的地址
    public String detailAddress;//接口传过来的地址
    public String latitude;//纬度
    public String longitude;//经度
    public int timePosition;//选择的时间的第几天


    public String requirementDescription;
}

package com.pridezo.vendorShop.servicemanagement.bean;

/**
 * A bookable day of getCanBookDays: year (yyyy) and date (MM-dd).
 */
public class AppointmentDayConfBean {

    private String year;
    private String date;

    public String getYear() {
        return year;
    }

    public String getDate() {
        return date;
    }
}

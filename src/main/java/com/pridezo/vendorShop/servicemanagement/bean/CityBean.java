/*
 * Data holder for one city: id, name, pinyin, code, coordinates and hotline, all read-only.
 * sortLetters is the only field with a setter, so a screen can give each loaded city its index
 * letter.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

/**
 * An open city of cityListBybussinessInfo; sortLetters is the index letter set on screen.
 */
public class CityBean {

    private int cityId;
    private String cityName;
    private String cityPinyin;
    private String cityCodeNo;
    private double longitude;
    private double latitude;
    private String hotline;
    private String sortLetters;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public String getCityCodeNo() {
        return cityCodeNo;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getHotline() {
        return hotline;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Lets list code fill in the index letter locally; none of the other values can be changed
     * after loading.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

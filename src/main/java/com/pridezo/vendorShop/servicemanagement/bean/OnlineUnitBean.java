/*
 * Holds one device row of the left list: a String id, the display name and a commonItem flag. Name
 * and flag have setters so code can build the recent-use entry itself, while deviceId has no
 * setter.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

/**
 * A device of the left list; commonItem marks the "最近使用" entry.
 */
public class OnlineUnitBean {

    private String deviceId;
    private String deviceName;
    private boolean commonItem;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isCommonItem() {
        return commonItem;
    }

    public void setCommonItem(boolean commonItem) {
        this.commonItem = commonItem;
    }
}

/*
 * Read-only record of one recently used service item, linking its name to the service class,
 * service item and device ids.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

/**
 * A recently used service item (commonItem).
 */
public class CommonItemBean {

    private String serviceItemName;
    private int serviceClassId;
    private int serviceItemId;
    /**
     * An int here, while OnlineUnitBean keeps deviceId as a String, so matching the two needs a
     * conversion.
     */
    private int deviceId;

    public String getServiceItemName() {
        return serviceItemName;
    }

    public int getServiceClassId() {
        return serviceClassId;
    }

    public int getServiceItemId() {
        return serviceItemId;
    }

    public int getDeviceId() {
        return deviceId;
    }
}

/*
 * Serializable response of the staff-lock request, which AppointmentTimeFrag parses from JSON. Of
 * its fields, only lockDateStr is read there, and it is forwarded as the "lockDateStr" extra. The
 * area and station ids are ints, while the company id is a String.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;

public class ServiceLockStaffBean  implements Serializable{
    private int serviceAreaId;
    private String serviceCompanyId;
    private String lockDateStr;
    private int stationId;

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public int getServiceAreaId() {
        return serviceAreaId;
    }

    public void setServiceAreaId(int serviceAreaId) {
        this.serviceAreaId = serviceAreaId;
    }

    public String getServiceCompanyId() {
        return serviceCompanyId;
    }

    public void setServiceCompanyId(String serviceCompanyId) {
        this.serviceCompanyId = serviceCompanyId;
    }

    public String getLockDateStr() {
        return lockDateStr;
    }

    public void setLockDateStr(String lockDateStr) {
        this.lockDateStr = lockDateStr;
    }
}
